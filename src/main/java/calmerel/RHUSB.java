package calmerel;

public class RHUSB {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected RHUSB(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RHUSB obj) {
    // A null wrapper maps to a zero pointer, the same value a deleted wrapper holds.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs only if the object is collected before delete() was called explicitly.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object at most once: the pointer is zeroed and ownership cleared, so a later
   * call or the finalizer does nothing. Synchronized so two callers cannot both free it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // A wrapper that does not own its native object only drops the pointer here and never frees
      // it.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        javaupm_rhusbJNI.delete_RHUSB(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RHUSB(String port) {
    this(javaupm_rhusbJNI.new_RHUSB(port), true);
  }

  /**
   * Update all sensor values and temp/humidity
   */
  public void update() {
    // Passing this keeps the wrapper reachable during the native call, so the finalizer cannot
    // free the object mid-call.
    javaupm_rhusbJNI.RHUSB_update(swigCPtr, this);
  }

  /**
   * Get the temperature in Celsius or Fahrenheit. You must call
   * update() before calling this method.
   *
   * @param temperature_fahrenheit If true returns temperature in Fahrenheit,
   * else Celsius.
   * @return temperature
   */
  public float getTemperature(boolean temperature_fahrenheit) {
    return javaupm_rhusbJNI.RHUSB_getTemperature__SWIG_0(swigCPtr, this, temperature_fahrenheit);
  }

  /**
   * Get the temperature in Celsius. You must call
   * update() before calling this method.
   *
   * @return temperature
   */
  public float getTemperature() {
    return javaupm_rhusbJNI.RHUSB_getTemperature__SWIG_1(swigCPtr, this);
  }

  /**
   * Get the relative humidity. You must call
   * update() before calling this method.
   *
   * @return relative humidity
   */
  public float getHumidity() {
    return javaupm_rhusbJNI.RHUSB_getHumidity(swigCPtr, this);
  }

  public String getFirmwareID() {
    return javaupm_rhusbJNI.RHUSB_getFirmwareID(swigCPtr, this);
  }

}
