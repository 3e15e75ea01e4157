package AppLauncher;

import ConfigFile.ConfigFile_2;

import Logger.Logger_2;

import com.eclipsesource.json.JsonObject;

import es.upv.dsic.gti_ia.core.AgentID;
import es.upv.dsic.gti_ia.core.AgentsConnection;

import java.util.ArrayList;

public class ASCIILauncher {
	
	//Settings to execute an agent by console

	protected ConfigFile_2     _mainConfig;
	protected Logger_2         _dlogger;
	public    ArrayList<String> _xtraargs=new ArrayList<String>();

	/**
	 * Constructor method.
	 * Initializes the argument processing and the application itself.
	 * It shows a message log while starting the application with the configuration loaded.
	 * @param args Arguments from commandline to process.
	 */	
	public ASCIILauncher( String[] args ) {
		// The default configuration stays in effect unless a -c option replaces it.
		this._mainConfig=new ConfigFile_2("./config/default.json");
		if (args!=null) {
			processArguments(args);
		}		
		initMain();
	}
	
	/**
	 * Constructor method.
	 * Initializes the argument processing and the application itself.
	 * It shows a message log while starting the application with the configuration loaded.
	 * @param args Arguments from commandline to process.
	 * @param validargs Arguments valid to be processed. 
	 */
	public ASCIILauncher( String[] args, String validargs ) {
		this._mainConfig=new ConfigFile_2("./config/default.json");
		if (args!=null) {
			processArguments(args,validargs);
		}
		initMain();
	}
	
	/**
	 * Processes the command line arguments; only "-c configname" is accepted.
	 * @param args Arguments from commandline to process.
	 */
	public void processArguments( String[] args ) {
		try {
			for(int i=0; i < args.length;) {
				switch (args[i]) {
				case "-c":
					// If -c has no following value, the index error is caught and reported as
					// fatal.
					this._mainConfig=new ConfigFile_2("./config/"+args[i+1]+".json");
					i+=2;
					break;
				default:
					// A negative progress exits the JVM, so i never needs advancing here.
					progressLaunch("ERROR in arguments", -1.0);
					break;
				}
			}
			progressLaunch("Arguments ok", 0.2);
		} catch (Exception ex) {
			progressLaunch( ex.toString(), -1.0);
		}
	}

	// Arguments listed in validargs are stored in _xtraargs; those starting with "--" take no value
	public void processArguments( String[] args, String validargs ) {
		try {
			for(int i=0; i < args.length;) {
				switch (args[i]) {
				case "-c":
					this._mainConfig=new ConfigFile_2("./config/"+args[i+1]+".json");
					i+=2;
					break;
				default:
					// Options are matched with surrounding spaces, so validargs must start and end
					// with a space, as in " -v --quiet ".
					if (validargs.indexOf(" "+args[i]+" ")<0) {
						progressLaunch("ERROR in arguments", -1.0);
					} else {
						this._xtraargs.add(args[i]);
						// Options starting with "--" take no value. Any other option also consumes
						// the next argument as its value.
						if (args[i].indexOf("--")==0) i++; else if (i<args.length) {this._xtraargs.add(args[++i]); i++;} else progressLaunch("ERROR in arguments", -1.0);
					}
					break;
				}
			}
			progressLaunch("Arguments ok", 0.2);
		} catch (Exception ex) {
			progressLaunch( ex.toString(), -1.0);
		}
		
	}
	
	/**
	 * p is a fraction printed as a percentage, so 0.25 prints 25.0%. Any negative p reports an
	 * error and exits with status 1.
	 */
	public void progressLaunch( String text, double p ) {
		if (this._dlogger!=null) {
			this._dlogger.addRecord(this._dlogger.LogMessage(text+"..."+(100.0*p)+"%"));
		} else System.out.println(text+"..."+(100.0*p)+"%");
		if (p<0.0) {
			System.exit(1);
		}
	}
	
	public void initMain() {
		JsonObject params;
		
		progressLaunch( "Loading config file "+this._mainConfig.getConfigFileName() , 0.25);
		// Exits before _settings is read if the file cannot be opened.
		if (!this._mainConfig.openConfig()) {
			progressLaunch("*** Error loading configuration ["+this._mainConfig+"]", -1.0);
		}
		params=this._mainConfig._settings;
		
		// Expects the keys "log", "name" and "agentsconnection". A missing key fails with an
		// exception here.
		if (params.get("log").asBoolean()) {
			String logfile="./logs/"+params.get("name").asString()+"_log.json";
			progressLaunch( "Starting log file... ."+logfile, 0.3);
			this._dlogger=new Logger_2(new AgentID("main()"),logfile);
			this._dlogger.initRecord();
		}
		progressLaunch( "Trying to connecto to Magentix" , 0.4);
		JsonObject magentix=params.get("agentsconnection").asObject();
		progressLaunch( "Host "+magentix.get("host").asString()+"["+magentix.get("port").asInt()+"] <"+magentix.get("virtualhost").asString()+">" , 0.4);
		try {
			// A connection failure exits, so reaching the next line means the connection
			// succeeded.
			AgentsConnection.connect(
					magentix.get("host").asString(), 
					magentix.get("port").asInt(), 
					magentix.get("virtualhost").asString(),
					magentix.get("username").asString(),
					magentix.get("password").asString(),
					magentix.get("ssl").asBoolean());
		} catch (Exception ex) { progressLaunch( "Unable to connect:"+ex.toString(), -1.0); } 
		progressLaunch( "Connected to Magentix" , 0.5);		
	}
	
	public JsonObject getConfig() {
		return this._mainConfig._settings;
	}
	
	public Logger_2 getLogger() {
		return this._dlogger;
	}
	
}
