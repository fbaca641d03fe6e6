/*
 * Declares the native methods that RHUSB calls, loading the javaupm_rhusb library when the class
 * initializes. Each method after the constructor takes the handle from new_RHUSB, and all but
 * delete_RHUSB also take the RHUSB wrapper.
 */
package calmerel;

public class javaupm_rhusbJNI {
  static {
    try {
      System.loadLibrary("javaupm_rhusb");
    } catch (UnsatisfiedLinkError e) {
      System.err.println("Native code library failed to load. \n" + e);
      // A failed load ends the whole JVM, not just this class.
      System.exit(1);
    }
  }

 /*
  * RHUSB class
  */
  public final static native long new_RHUSB(String jarg1);
  /**
   * RHUSB.delete calls this only while it owns the handle, then zeroes it.
   */
  public final static native void delete_RHUSB(long jarg1);
  public final static native void RHUSB_update(long jarg1, RHUSB jarg1_);
  public final static native float RHUSB_getTemperature__SWIG_0(long jarg1, RHUSB jarg1_, boolean jarg2);
  public final static native float RHUSB_getTemperature__SWIG_1(long jarg1, RHUSB jarg1_);
  public final static native float RHUSB_getHumidity(long jarg1, RHUSB jarg1_);
  public final static native String RHUSB_getFirmwareID(long jarg1, RHUSB jarg1_);
}
