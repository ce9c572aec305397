package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import app.util.AppUtil;

/**
 * Reads and writes tagged blocks in a Parcel.
 */
public class ParcelBlock extends ParcelCursor {

	// tag : position
	public final SparseIntArray offsets = new SparseIntArray();

	public final Parcel parcel;
	public final int end;
	public final String prefix;

	public int lastTag = -1;

	public int cursor = 0;
	public final int start;

	/**
	 * Create a new block over the given region of a parcel.
	 *
	 * @param data the parcel
	 */
	public ParcelBlock(Parcel data, int start, int end, String prefix) {
		this.parcel = data;
		this.start = start;
		this.end = end;
		this.cursor = start;
		this.prefix = prefix;
	}

	@Override
	public String readString() {
		return parcel.readString();
	}

	@Override
	public void closeTag() {
		if (lastTag >= 0) {
			final int position = offsets.get(lastTag);
			final int dataPosition = parcel.dataPosition();
			parcel.setDataPosition(position);
			parcel.writeInt(dataPosition - position);
			parcel.setDataPosition(dataPosition);
		}
	}

	@Override
	public boolean seekTag(int needle) {

		int position = -1;

		while (cursor < end) {
			parcel.setDataPosition(cursor);
			final int size = parcel.readInt();
			final int tag = parcel.readInt();
			cursor += size;

			if (tag == needle) {
				position = parcel.dataPosition();
				break;
			}
		}

		if (position == -1) {
			return false;
		}

		parcel.setDataPosition(position);

		return true;
	}

	@Override
	public void writeTag(int tag) {
		closeTag();

		lastTag = tag;
		offsets.put(tag, parcel.dataPosition());
		// placeholder for the block size, filled in by closeTag()
		parcel.writeInt(0);
		parcel.writeInt(tag);
	}

	/**
	 * Creates a new block starting at the parcel's current position.
	 * <p/>
	 * <b>NOTE:</b> No bounds checking is done.
	 */
	@Override
	public ParcelCursor slice() {
		return new ParcelBlock(parcel, parcel.dataPosition(), cursor == start ? end : cursor, AppUtil.appendPair(new StringBuilder(), prefix, ""));
	}
}
