/*
 * Contract with prepare() plus calculate(), mapping five selection indices to a String.
 */
package selvoto.mobi.geometry;

public interface CalculateInterface {
	public String calculate(int preFromItem, int fromItem, int preToItem,
			int toItem, int suffixItem);

	public void prepare();

}
