package com.mitevik.championshipracing2013;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * Stand-in for the phone's OpenGL ES 1.x driver (the GL10/GL11 object that GLSurfaceView hands its renderer).
 * No pixels are drawn: every call does nothing, except what the game reads back:
 * glGenTextures/glGenBuffers give fresh names, glGetIntegerv the projection matrix (identity) and plain limits,
 * glGetString a name, glGetError GL_NO_ERROR.
 */
public class GLStub implements InvocationHandler
{
	private int nextName = 1;

	public static GL11 create()
	{
		return (GL11) Proxy.newProxyInstance(GL11.class.getClassLoader(), new Class[] { GL10.class, GL11.class }, new GLStub());
	}

	public Object invoke(Object proxy, Method m, Object[] a)
	{
		String name = m.getName();
		if (name.equals("glGenTextures") || name.equals("glGenBuffers"))
		{
			int n = (Integer) a[0];
			for (int i = 0; i < n; i++)
			{
				if (a[1] instanceof int[])
					((int[]) a[1])[(Integer) a[2] + i] = nextName++;
				else
					((IntBuffer) a[1]).put(((IntBuffer) a[1]).position() + i, nextName++);
			}
		}
		else if (name.equals("glGetIntegerv"))
		{
			boolean matrix = (Integer) a[0] == 0x898E || (Integer) a[0] == 0x898D; // projection / modelview as float bits
			for (int i = 0; i < (matrix ? 16 : 1); i++)
			{
				int v = matrix ? (i % 5 == 0 ? Float.floatToIntBits(1f) : 0) : 2048; // identity; GL_MAX_TEXTURE_SIZE etc.
				if (a[1] instanceof int[])
					((int[]) a[1])[(Integer) a[2] + i] = v;
				else
					((IntBuffer) a[1]).put(((IntBuffer) a[1]).position() + i, v);
			}
		}
		else if (name.equals("glGetString"))
			return "GLStub";
		else if (name.equals("toString"))
			return "GLStub";
		else if (name.equals("hashCode"))
			return System.identityHashCode(proxy);
		else if (name.equals("equals"))
			return proxy == a[0];
		Class<?> r = m.getReturnType();
		if (r == boolean.class)
			return Boolean.FALSE;
		if (r == int.class)
			return 0;
		if (r == float.class)
			return 0f;
		return null;
	}
}
