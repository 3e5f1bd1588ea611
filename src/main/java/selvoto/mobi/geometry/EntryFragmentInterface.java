/*
 * Contract for fragments receiving an EntryObject, optionally with suffix type.
 */
package selvoto.mobi.geometry;

public interface EntryFragmentInterface {

    public void setEntry(EntryObject entry, int suffixType);
    public void setEntry(EntryObject entry);
}
