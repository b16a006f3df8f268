package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Consumer;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import br.com.devpaulo.legendchat.api.events.ChatMessageEvent;

/** Stand-in for the Minecraft server: enables the plug-in of plugin.yml and runs its console (see README). */
public class Server {
	private final List<String> installed;
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final List<Consumer<Object>> handlers = new ArrayList<>();
	private final List<Runnable> tasks = new ArrayList<>();
	private final JavaPlugin plugin;
	private boolean enabled = true;
	private long tick;
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean isOp() {
			return true;
		}
	};

	public Server(File pluginsFolder, String... installed) throws ReflectiveOperationException {
		Bukkit.server = this;
		this.installed = Arrays.asList(installed);
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		((Map<String, Map<String, String>>) description.get("commands")).forEach((name, keys) -> commands.put(name, new Command(keys.get("usage"))));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	/**
	 * Returns this server itself, whereas Bukkit returns a separate PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	public JavaPlugin getPlugin(String name) {
		// Any listed name gives a fresh JavaPlugin that was never enabled. Bukkit returns the
		// loaded plug-in instance, or null.
		return installed.contains(name) ? new JavaPlugin() : null;
	}

	public void registerEvents(Listener listener, JavaPlugin owner) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				method.setAccessible(true);
				// Handlers run in getDeclaredMethods order, which Java leaves unspecified. Unlike
				// Bukkit, no EventPriority or ignoreCancelled ordering is applied.
				handlers.add(event -> {
					try {
						if (enabled && method.getParameterTypes()[0].isInstance(event)) {
							method.invoke(listener, event);
						}
					} catch (ReflectiveOperationException e) {
						e.printStackTrace();
					}
				});
			}
		}
	}

	public void callEvent(Object event) {
		handlers.forEach(handler -> handler.accept(event));
	}

	public void disablePlugin(JavaPlugin owner) {
		if (enabled) {
			enabled = false;
			owner.onDisable();
		}
	}

	public int scheduleSyncRepeatingTask(JavaPlugin owner, Runnable task, long delay, long period) {
		long[] next = { tick + delay };
		tasks.add(() -> {
			if (enabled && tick >= next[0]) {
				next[0] += period;
				task.run();
			}
		});
		return tasks.size();
	}

	public void tick() {
		tasks.forEach(Runnable::run);
		tick++;
	}

	public Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	private Entity entity(String name) {
		return name.matches("[A-Z_]+") && !name.equals("PLAYER") ? new Entity(EntityType.valueOf(name)) : player(name);
	}

	public void console(String line) {
		String[] words = line.split(" ");
		try {
			if (line.equals("stop")) {
				disablePlugin(plugin);
			} else if (words[0].equals("op")) {
				player(words[1]).setOp(true);
			} else if (words[1].startsWith("/")) {
				CommandSender sender = words[0].equals("console") ? console : player(words[0]);
				String label = words[1].substring(1);
				if (!enabled || !commands.containsKey(label)) {
					sender.sendMessage("Unknown command");
				} else {
					commands.get(label).execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
				}
			} else if (words[1].equals("hit")) {
				EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(player(words[0]), entity(words[2]), Integer.parseInt(words[3]));
				callEvent(event);
				System.out.println("damage " + event.getDamage());
			} else if (words[1].equals("kill")) {
				Entity victim = entity(words[2]);
				victim.setKiller(player(words[0]));
				callEvent(new EntityDeathEvent(victim));
			} else if (words[1].equals("chat")) {
				ChatMessageEvent event = new ChatMessageEvent(player(words[0]), "{level}<" + words[0] + "> " + line.split(" ", 3)[2]);
				callEvent(event);
				System.out.println(event.getLine());
			}
		} catch (RuntimeException e) {
			e.printStackTrace(); // as a real server, it goes on
		}
	}

	public static void main(String[] args) throws Exception {
		ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();
		Server server = thread.submit(() -> new Server(new File("plugins"), args)).get();
		thread.scheduleAtFixedRate(server::tick, 0, 50, TimeUnit.MILLISECONDS);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			String command = line;
			thread.submit(() -> server.console(command));
		}
		thread.submit(() -> server.console("stop")).get();
		thread.shutdown();
	}
}
