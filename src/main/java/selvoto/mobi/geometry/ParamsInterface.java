package selvoto.mobi.geometry;

public interface ParamsInterface {

	/*
	 * Passes the parameter hints, values, unit and selected positions.
	 */
    void getParams(String[] hint, double[] val, String unitAB, int posOne, int posTwo, int posThree);
}
