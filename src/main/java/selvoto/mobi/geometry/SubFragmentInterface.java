package selvoto.mobi.geometry;

public interface SubFragmentInterface {

	/*
	 * Passes the result of a calculation for display.
	 */
    void setResult(String s);
    
    /*
     * Hides the result display.
     */
    void setResultGone();

}
