package selvoto.mobi.geometry;

public interface CalculateInterface {
	public String calculate(int valueToConvert, int prefixFromVal, int fromVal,
			int prefixToVal, int toVal);

	public void prepare();

}
