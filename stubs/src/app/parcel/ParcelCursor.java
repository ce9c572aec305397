// Stand-in for the support library's VersionedParcel: the members ParcelBlock overrides.
package app.parcel;

public abstract class ParcelCursor {
    public abstract String readString();

    public abstract void closeTag();

    public abstract boolean seekTag(int tag);

    public abstract void writeTag(int tag);

    public abstract ParcelCursor slice();
}
