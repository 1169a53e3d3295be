// Stand-in for Forge's event bus: calls the @SubscribeEvent methods of registered objects.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventBus
{
	private final Map<Object, List<Method>> listeners = new LinkedHashMap<>();

	public synchronized void register(Object target)
	{
		if(listeners.containsKey(target))
			return;
		List<Method> methods = new ArrayList<>();
		// Methods without exactly one parameter are skipped here, while Forge throws
		// IllegalArgumentException.
		for(Method m : target.getClass().getMethods())
			if(m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterCount() == 1)
				methods.add(m);
		listeners.put(target, methods);
	}

	public boolean post(Event event)
	{
		Map<Object, List<Method>> now;
		synchronized(this)
		{
			now = new LinkedHashMap<>(listeners);
		}
		// Listeners run in registration order, even after a cancel, ignoring Forge's priorities
		// and receiveCanceled.
		for(Map.Entry<Object, List<Method>> e : now.entrySet())
			for(Method m : e.getValue())
				if(m.getParameterTypes()[0].isInstance(event))
					invoke(m, e.getKey(), event);
		return event.isCanceled();
	}

	/** Calls a handler and throws what it throws. */
	public static void invoke(Method m, Object target, Object arg)
	{
		try
		{
			m.invoke(target, arg);
		} catch(InvocationTargetException e)
		{
			if(e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			throw new RuntimeException(e.getCause());
		} catch(IllegalAccessException e)
		{
			throw new RuntimeException(e);
		}
	}
}
