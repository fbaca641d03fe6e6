/*
 * Tests RHUSB against a Python stub started once per test with a Celsius value, humidity 45.5 and
 * a firmware string. The stub's first output line is used as the port path, and the stub is
 * stopped after each test.
 */
package calmerel;

import static org.junit.Assert.assertEquals;

import java.io.*;
import org.junit.*;

public class RHUSBTest {
  private Process sensor;

  private RHUSB open(String celsius) throws IOException {
    sensor = new ProcessBuilder("python3", "stubs/rhusb_sensor.py", celsius, "45.5", "FW 2.1").start();
    return new RHUSB(new BufferedReader(new InputStreamReader(sensor.getInputStream())).readLine());
  }

  @After
  public void stop() {
    if (sensor != null) sensor.destroy();
  }

  @Test
  public void updateReadsTemperatureAndHumidity() throws IOException {
    RHUSB rhusb = open("25");
    rhusb.update();
    assertEquals(25, rhusb.getTemperature(), 0);
    assertEquals(25, rhusb.getTemperature(false), 0);
    // Here 25 C becomes 77 F (25 × 9/5 + 32), so passing true selects Fahrenheit and passing false
    // gives the default Celsius.
    assertEquals(77, rhusb.getTemperature(true), 0);
    assertEquals(45.5, rhusb.getHumidity(), 0);
    rhusb.delete();
    // A second delete call on the same sensor must not throw.
    rhusb.delete();
  }

  @Test
  public void firmwareID() throws IOException {
    assertEquals("FW 2.1", open("25").getFirmwareID());
  }

  @Test(expected = RuntimeException.class)
  public void missingPortThrows() {
    new RHUSB("/dev/no-such-port");
  }

  @Test(expected = RuntimeException.class)
  public void nonNumericReplyThrows() throws IOException {
    open("abc").update();
  }
}
