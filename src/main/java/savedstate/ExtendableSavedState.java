/*
 * Carries saved view state together with a map from string keys to Bundles through a Parcel.
 * writeToParcel writes the parent state first, then the entry count, then all keys as one string
 * array and all Bundles as one typed array. The private Parcel constructor reads these back in
 * that same order and pairs them by index into a new map. CREATOR sends both unmarshalling paths
 * to that constructor and passes the class loader when one is supplied.
 */
package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import s.G_2;

public class ExtendableSavedState extends c1.a_2 {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override // android.os.Parcelable.Creator
        public ExtendableSavedState createFromParcel(Parcel in) {
            return new ExtendableSavedState(in, null);
        }

        @Override // android.os.Parcelable.ClassLoaderCreator
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader classLoader) {
            return new ExtendableSavedState(in, classLoader);
        }

        @Override // android.os.Parcelable.Creator
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };
    public final G_2<String, Bundle> states;

    /**
     * Starts with an empty map when the state is built in memory rather than read from a parcel.
     */
    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        this.states = new G_2<>();
    }

    private ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Both arrays are sized to the count read first, because these Parcel read methods fill an
        // array that the caller provides.
        int size = source.readInt();
        String[] keys = new String[size];
        source.readStringArray(keys);
        Bundle[] states = new Bundle[size];
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        source.readTypedArray(states, creator);
        this.states = new G_2<>(size);
        for (int i = 0; i < size; i++) {
            this.states.put(keys[i], states[i]);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ExtendableSavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" states=");
        sb.append(this.states);
        sb.append("}");
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        int size = this.states.size();
        out.writeInt(size);
        String[] keys = new String[size];
        Bundle[] states = new Bundle[size];
        for (int i = 0; i < size; i++) {
            keys[i] = this.states.i(i);
            states[i] = this.states.m(i);
        }
        out.writeStringArray(keys);
        // Flag 0 writes each Bundle without the return-value flag.
        out.writeTypedArray(states, 0);
    }
}
