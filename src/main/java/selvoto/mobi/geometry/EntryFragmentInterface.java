package selvoto.mobi.geometry;

public interface EntryFragmentInterface {

    public void setEntry(EntryObject entry, int indx);
    public void setEntry(EntryObject entry);
}
