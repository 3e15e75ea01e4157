/*
 * Runs the launcher on a copy of the default configuration with logging on, and checks its config,
 * its extra arguments and its log file. Also checks that ConfigFile_2 refuses missing files and
 * files that are not JSON objects.
 */
package AppLauncher;

import static org.junit.Assert.*;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonArray;

import ConfigFile.ConfigFile_2;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;

public class ASCIILauncherTest {

	@Test
	public void launchesWithLogAndExtraOptions() throws Exception {
		Path config=Paths.get("config", "launchtest.json"), log=Paths.get("logs", "launchtest_log.json");
		// The replacements match exact text. If default.json spells the name or "log": false
		// differently, nothing changes and the log assertions fail.
		Files.writeString(config, Files.readString(Paths.get("config", "default.json"))
				.replace("\"default\"", "\"launchtest\"").replace("\"log\": false", "\"log\": true"));
		try {
			ASCIILauncher launcher=new ASCIILauncher(new String[] {"--quiet", "-c", "launchtest", "-v", "2"}, " --quiet -v ");
			assertEquals("launchtest", launcher.getConfig().get("name").asString());
			// Expects the options named in the second constructor argument, with -v keeping its
			// value, while -c launchtest is left out.
			assertEquals(Arrays.asList("--quiet", "-v", "2"), launcher._xtraargs);
			JsonArray records=Json.parse(Files.readString(log)).asArray();
			assertTrue(records.get(0).asObject().get("text").asString().startsWith("Trying to connecto to Magentix"));
			assertEquals("Connected to Magentix...50.0%", records.get(records.size()-1).asObject().get("text").asString());
		} finally {
			// Runs even when an assertion fails, so no test files stay behind.
			Files.deleteIfExists(config);
			Files.deleteIfExists(log);
		}
	}

	@Test
	public void openConfigRefusesMissingAndNonObjectFiles() throws Exception {
		assertFalse(new ConfigFile_2("config/nosuch.json").openConfig());
		Path array=Files.createTempFile("config", ".json");
		Files.writeString(array, "[1]");
		try {
			assertFalse(new ConfigFile_2(array.toString()).openConfig());
		} finally {
			Files.delete(array);
		}
	}
}
