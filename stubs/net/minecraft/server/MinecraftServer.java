// Stand-in for the integrated server: the thread that it runs on.
package net.minecraft.server;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MinecraftServer
{
	private Thread serverThread;
	public final ExecutorService thread = Executors.newSingleThreadExecutor(r ->
	{
		serverThread = new Thread(r, "Server thread");
		serverThread.setDaemon(true);
		return serverThread;
	});

	public boolean onServerThread()
	{
		return Thread.currentThread() == serverThread;
	}
}
