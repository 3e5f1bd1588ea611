package selvoto.mobi.geometry;

/**
 * Callback through which a caller hands over the selected unit data.
 */
public interface ParamsInterface {

	/*
	 * Passes the parameter hints, values, unit and selected positions.
	 */
    void getParams(String[] unit, double[] unitVal, String unitTitle, int converterType, int subConverterType, int position);
}
