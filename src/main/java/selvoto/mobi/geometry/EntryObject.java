/*
 * Plain holder for up to six entries: valueN pairs with suffixN by its number, and each field is
 * read and written through its own getter and setter with no checks, so callers fill and read
 * whichever pairs a page uses.
 */
package selvoto.mobi.geometry;

/*
 * The values of a page's entry fields and the units picked for them (positions in geo_eng_suffix).
 */

public class EntryObject {

    /**
     * Unset values read as 0.0, so an entry never written cannot be told apart from a typed zero.
     */
    private double value1;
    private double value2;
    private double value3;
    private double value4;
    private double value5;
    private double value6;
    /**
     * Unset suffixes are 0, picking the first unit; nothing here checks that an index stays inside
     * the array.
     */
    private int suffix1;
    private int suffix2;
    private int suffix3;
    private int suffix4;
    private int suffix5;
    private int suffix6;

    public double getValue1() {
        return value1;
    }

    /**
     * Stored as given; NaN, infinity or negative values pass through unchanged.
     */
    public void setValue1(double value1) {
        this.value1 = value1;
    }

    public double getValue2() {
        return value2;
    }

    public void setValue2(double value2) {
        this.value2 = value2;
    }

    public double getValue3() {
        return value3;
    }

    public void setValue3(double value3) {
        this.value3 = value3;
    }

    public double getValue4() {
        return value4;
    }

    public void setValue4(double value4) {
        this.value4 = value4;
    }

    public double getValue5() {
        return value5;
    }

    public void setValue5(double value5) {
        this.value5 = value5;
    }

    public double getValue6() {
        return value6;
    }

    public void setValue6(double value6) {
        this.value6 = value6;
    }

    public int getSuffix1() {
        return suffix1;
    }

    public void setSuffix1(int suffix1) {
        this.suffix1 = suffix1;
    }

    public int getSuffix2() {
        return suffix2;
    }

    public void setSuffix2(int suffix2) {
        this.suffix2 = suffix2;
    }

    public int getSuffix3() {
        return suffix3;
    }

    public void setSuffix3(int suffix3) {
        this.suffix3 = suffix3;
    }

    public int getSuffix4() {
        return suffix4;
    }

    public void setSuffix4(int suffix4) {
        this.suffix4 = suffix4;
    }

    public int getSuffix5() {
        return suffix5;
    }

    public void setSuffix5(int suffix5) {
        this.suffix5 = suffix5;
    }

    public int getSuffix6() {
        return suffix6;
    }

    public void setSuffix6(int suffix6) {
        this.suffix6 = suffix6;
    }
}
