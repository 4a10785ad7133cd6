// Stand-in for the device's OpenGL ES 1.0 driver, which a JVM host does not have. It hands out
// texture names and notes which texture each draw call used; every other call does nothing.
package gl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GLStandIn implements InvocationHandler {
	/** The texture bound at each draw call, in order. */
	public final List<Integer> drawn = new ArrayList<Integer>();
	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, this);
	private int nextTexture = 1;
	private int bound;

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		switch (method.getName()) {
		case "glGenTextures":
			int[] names = (int[]) args[1];
			for (int i = 0; i < (Integer) args[0]; i++)
				names[(Integer) args[2] + i] = nextTexture++;
			break;
		case "glBindTexture":
			bound = (Integer) args[1];
			break;
		case "glDrawElements":
		case "glDrawArrays":
			drawn.add(bound);
			break;
		}
		return method.getReturnType() == int.class ? Integer.valueOf(0) : null;
	}
}
