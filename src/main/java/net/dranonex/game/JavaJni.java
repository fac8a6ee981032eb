/*
 * Lets native code call static Java methods by name and get values back as text. call_fromC clears
 * the shared RETURN_INFO. callStaticMethod then takes the class from ClazzMap, or loads and caches
 * it, and picks a public method with the given name. callBase invokes that method with a
 * DecodeValueBuffer over the parameter string and with RETURN_INFO. The target reads its arguments
 * in order and pushes its results, and call_fromC returns them as one string of tokens, each made
 * of a TYPE_DICT code, the value and ";".
 */
package net.dranonex.game;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class JavaJni
{
	private static class JniException extends RuntimeException
	{
		private static final long serialVersionUID = 1L;

		public JniException(final String message)
		{
			super(message);
		}
	}

	/**
	 * The eight codes all differ and are one letter each, so checking the start of a token finds
	 * only its own type.
	 */
	public final static HashMap<String, String> TYPE_DICT = new HashMap<String, String>();
	static
	{
		TYPE_DICT.put("boolean", "Z");
		TYPE_DICT.put("byte", "B");
		TYPE_DICT.put("char", "C");
		TYPE_DICT.put("String", "S");
		TYPE_DICT.put("int", "I");
		TYPE_DICT.put("long", "J");
		TYPE_DICT.put("float", "F");
		TYPE_DICT.put("double", "D");
	}

	public static class DecodeValueBuffer
	{
		private ArrayList<String> buffer;
		private int index = 0;

		/**
		 * Splits on ";", trims each token and drops empty ones, so "I5; Sabc;" yields "I5" and
		 * "Sabc"; spaces at the ends of a string value are lost.
		 */
		public DecodeValueBuffer(final String params)
		{
			buffer = new ArrayList<String>();
			for (final String i : params.split(";"))
			{
				final String s = i.trim();
				if (s.length() == 0)
					continue;
				buffer.add(s);
			}
		}

		boolean getNextBool()
		{
			// The index moves before the type check, so a failed check still uses up the token;
			// reading past the end throws from ArrayList.get, so call isHasNext first.
			final String param = buffer.get(index++);
			final String typeSign = TYPE_DICT.get("boolean");
			checkType(typeSign, param);
			// Expects an integer after the code: "Z0" gives false and any other integer, such as
			// "Z2", gives true.
			return Integer.valueOf(
					param.substring(typeSign.length())) != 0;
		}

		byte getNextByte()
		{
			final String param = buffer.get(index++);
			final String typeSign = TYPE_DICT.get("byte");
			checkType(typeSign, param);
			return Byte.valueOf(param.substring(typeSign.length()));
		}

		char getNextChar()
		{
			final String param = buffer.get(index++);
			final String typeSign = TYPE_DICT.get("char");
			checkType(typeSign, param);
			return Character.valueOf(param.charAt(typeSign.length()));
		}

		String getNextString()
		{
			final String param = buffer.get(index++);
			final String typeSign = TYPE_DICT.get("String");
			checkType(typeSign, param);
			return param.substring(typeSign.length());
		}

		int getNextInt()
		{
			final String param = buffer.get(index++);
			final String typeSign = TYPE_DICT.get("int");
			checkType(typeSign, param);
			return Integer.valueOf(param.substring(typeSign.length()));
		}

		long getNextLong()
		{
			final String param = buffer.get(index++);
			final String typeSign = TYPE_DICT.get("long");
			checkType(typeSign, param);
			return Long.valueOf(param.substring(typeSign.length()));
		}

		float getNextFloat()
		{
			final String param = buffer.get(index++);
			final String typeSign = TYPE_DICT.get("float");
			checkType(typeSign, param);
			return Float.valueOf(param.substring(typeSign.length()));
		}

		double getNextDouble()
		{
			final String param = buffer.get(index++);
			final String typeSign = TYPE_DICT.get("double");
			checkType(typeSign, param);
			return Double.valueOf(param.substring(typeSign.length()));
		}

		boolean isHasNext()
		{
			return index < buffer.size();
		}

		void checkType(final String type, final String param)
		{
			if (param.startsWith(type) == false)
			{
				// The index already points past the token, so the position in the message counts
				// from 1; a bad first token reports 1.
				throw new JniException("JNI 调用时参数类型错误，第" + index
						+ "类型应该是" + type);
			}
		}
	}

	public static class EncodeValueBuffer
	{
		private StringBuilder buffer;

		public EncodeValueBuffer()
		{
			buffer = new StringBuilder();
		}

		public void push(final boolean value)
		{
			// Each value is written with Java string conversion, so push(5) then push("abc")
			// builds "I5;Sabc;".
			buffer.append(TYPE_DICT.get("boolean") + value + ";");
		}

		public void push(final byte value)
		{
			buffer.append(TYPE_DICT.get("byte") + value + ";");
		}

		public void push(final char value)
		{
			buffer.append(TYPE_DICT.get("char") + value + ";");
		}

		public void push(final String value)
		{
			buffer.append(TYPE_DICT.get("String") + value + ";");
		}

		public void push(final int value)
		{
			buffer.append(TYPE_DICT.get("int") + value + ";");
		}

		public void push(final long value)
		{
			buffer.append(TYPE_DICT.get("long") + value + ";");
		}

		public void push(final float value)
		{
			buffer.append(TYPE_DICT.get("float") + value + ";");
		}

		public void push(final double value)
		{
			buffer.append(TYPE_DICT.get("double") + value + ";");
		}

		public void clear()
		{
			buffer.delete(0, buffer.length());
		}

		@Override
		public String toString()
		{
			return buffer.toString();
		}
	}

	/**
	 * Used by every call_fromC call and cleared at its start, so a result holds only what the
	 * latest target pushed.
	 */
	private final static EncodeValueBuffer RETURN_INFO;

	static
	{
		RETURN_INFO = new EncodeValueBuffer();
	}

	private static void callBase(Class<?> clazz, Method method, String params)
	{
		try
		{
			// invoke ignores the Class receiver for static methods, so targets take
			// (DecodeValueBuffer, EncodeValueBuffer). Any exception from invoke, including a type
			// error raised inside the target, is printed and swallowed.
			method.invoke(clazz, new DecodeValueBuffer(params), RETURN_INFO);
		}
		catch (final Exception e)
		{
			e.printStackTrace();
		}
	}

	// Cache of resolved classes and their public methods
	private static HashMap<Class<?>, Method[]> ClazzMap = new HashMap<Class<?>, Method[]>();

	private static void callStaticMethod(String class_name, String method_name,
			String params)
	{
		Method methods[] = null;
		Class<?> cls = null;
		// Linear search by class name; a hit sets both methods and cls for the lookup below.
		for (Class<?> klass : ClazzMap.keySet())
		{
			if (klass.getName().equals(class_name))
			{
				methods = ClazzMap.get(klass);
				cls = klass;
			}
		}

		// An unknown class ends the call with a JniException that names it.
		if (methods == null)
		{
			try
			{
				cls = Class.forName(class_name);
				methods = cls.getMethods();
				ClazzMap.put(cls, methods);
			}
			catch (ClassNotFoundException e)
			{
				e.printStackTrace();
				throw new JniException("类 " + class_name + " 不存在");
			}
		}

		// Only the name is matched, so among overloads or inherited methods the first in
		// getMethods order runs; no match throws to call_fromC's caller.
		for (Method m : methods)
		{
			if (m.getName().equals(method_name))
			{
				callBase(cls, m, params);
				return;
			}
		}
		throw new JniException("类 " + class_name + " 中没有定义方法 " + method_name);
	}

	public static String call_fromC(String class_name, String method_name,
			String params)
	{
		RETURN_INFO.clear();
		callStaticMethod(class_name, method_name, params);
		// A target that pushes nothing, or fails before pushing, gives an empty string.
		return RETURN_INFO.toString();
	}
}
