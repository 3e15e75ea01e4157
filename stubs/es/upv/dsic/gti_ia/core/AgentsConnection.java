// Stand-in for the Magentix2 platform's AgentsConnection class: it opens the platform's AMQP
// connection through the RabbitMQ Java client.
package es.upv.dsic.gti_ia.core;

import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

/**
 * Connection of this program's agents to the platform's broker.
 */
public class AgentsConnection {

	/**
	 * Connection opened by the last successful connect, kept for the program.
	 */
	public static Connection _connection;

	/**
	 * Opens an AMQP connection to the broker and keeps it.
	 * @param host Host of the broker.
	 * @param port Port of the broker.
	 * @param virtualhost Virtual host to open.
	 * @param username Account name.
	 * @param password Account password.
	 * @param ssl True to connect over TLS.
	 * @throws Exception When the broker cannot be reached or refuses the account or the virtual host.
	 */
	public static void connect(String host, int port, String virtualhost, String username, String password, boolean ssl) throws Exception {
		ConnectionFactory factory=new ConnectionFactory();
		factory.setHost(host);
		factory.setPort(port);
		factory.setVirtualHost(virtualhost);
		factory.setUsername(username);
		factory.setPassword(password);
		// The connection's threads are daemons, so it does not keep the program running.
		factory.setThreadFactory(task -> {
			Thread thread=new Thread(task);
			thread.setDaemon(true);
			return thread;
		});
		if (ssl) {
			factory.useSslProtocol();
		}
		AgentsConnection._connection=factory.newConnection();
	}
}
