/*
 * Opens an RHUSB sensor on the given port or /dev/ttyUSB0, prints its firmware ID and one reading,
 * then releases it.
 */
import calmerel.RHUSB;

public class RHUSB_Example {
  public static void main(String[] args) {
    RHUSB sensor = new RHUSB(args.length > 0 ? args[0] : "/dev/ttyUSB0");
    System.out.println("Firmware ID: " + sensor.getFirmwareID());
    sensor.update();
    System.out.println(sensor.getTemperature() + " C, " + sensor.getTemperature(true) + " F, "
        + sensor.getHumidity() + " %RH");
    sensor.delete();
  }
}
