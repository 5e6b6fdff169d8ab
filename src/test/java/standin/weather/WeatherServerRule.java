package standin.weather;

import org.junit.rules.ExternalResource;

/**
 * Runs the stand-in weather server around each test of the class that holds it as a @Rule.
 */
public final class WeatherServerRule extends ExternalResource {
    private WeatherServer server;

    @Override
    protected void before() throws Throwable {
        server = WeatherServer.start();
    }

    @Override
    protected void after() {
        server.stop();
    }
}
