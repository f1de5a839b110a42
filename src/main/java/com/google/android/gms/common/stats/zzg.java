package com.google.android.gms.common.stats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

import java.util.ArrayList;

public class zzg implements Parcelable.Creator {
    public zzg() {}

    /**
     * Writes only ids 1, 2, 4, 5, 6, 8 and 10 to 17. createFromParcel reads the same set, so both
     * must change together.
     */
    static void a(WakeLockEvent event, Parcel parcel) {
        int headerStart = zzb.a(parcel);
        zzb.a(parcel, 1, event.a);
        zzb.a(parcel, 2, event.b);
        zzb.a(parcel, 4, event.d);
        zzb.a(parcel, 5, event.g);
        zzb.a(parcel, 6, event.h);
        zzb.a(parcel, 8, event.j);
        zzb.a(parcel, 10, event.e);
        zzb.a(parcel, 11, event.c);
        zzb.a(parcel, 12, event.i);
        zzb.a(parcel, 13, event.l);
        zzb.a(parcel, 14, event.k);
        zzb.a(parcel, 15, event.m);
        zzb.a(parcel, 16, event.n);
        zzb.a(parcel, 17, event.f);
        // Passes back headerStart from the first call. It must stay after the last field write.
        zzb.a(parcel, headerStart);
        return;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        WakeLockEvent event;
        int end = zza.b(parcel);
        int intField1 = 0;
        long longField2 = 0L;
        int intField11 = 0;
        String stringField4 = null;
        ArrayList<String> stringList6 = null;
        int intField5 = 0;
        long longField8 = 0L;
        long longField16 = 0L;
        String stringField10 = null;
        String stringField12 = null;
        String stringField13 = null;
        int intField14 = 0;
        float floatField15 = 0.0F;
        String stringField17 = null;
        // Ids without a case go to the default branch. Fields absent from the parcel keep the zero
        // or null defaults above.
        while (parcel.dataPosition() < end) {
            int header = zza.a(parcel);
            switch (zza.a(header)) {
                case 1:
                    intField1 = zza.c(parcel, header);
                    break;
                case 2:
                    longField2 = zza.e(parcel, header);
                    break;
                case 4:
                    stringField4 = zza.m(parcel, header);
                    break;
                case 5:
                    intField5 = zza.c(parcel, header);
                    break;
                case 6:
                    stringList6 = zza.z(parcel, header);
                    break;
                case 8:
                    longField8 = zza.e(parcel, header);
                    break;
                case 10:
                    stringField10 = zza.m(parcel, header);
                    break;
                case 11:
                    intField11 = zza.c(parcel, header);
                    break;
                case 12:
                    stringField12 = zza.m(parcel, header);
                    break;
                case 13:
                    stringField13 = zza.m(parcel, header);
                    break;
                case 14:
                    intField14 = zza.c(parcel, header);
                    break;
                case 15:
                    floatField15 = zza.h(parcel, header);
                    break;
                case 16:
                    longField16 = zza.e(parcel, header);
                    break;
                case 17:
                    stringField17 = zza.m(parcel, header);
                    break;
                default:
                    zza.a(parcel, header);
                    break;
            }
        }
        // A position beyond end throws instead of building an event from partial data.
        if (parcel.dataPosition() == end) {
            // Arguments are positional, not in id order. Keep them matched to the constructor's
            // parameter order.
            event = new WakeLockEvent(intField1, longField2, intField11, stringField4, intField5, stringList6, stringField12, longField8, intField14, stringField10, stringField13, floatField15, longField16, stringField17);
        } else {
            // 37 is only initial capacity: 26 message characters plus up to 11 for an int such as
            // -2147483648.
            StringBuilder message = new StringBuilder(37);
            throw new zza.zza(message.append("Overread allowed size end=").append(end).toString(), parcel);
        }
        return event;
    }

    @Override
    public Object[] newArray(int size) {
        // Required by Parcelable.Creator to build typed arrays of WakeLockEvent.
        return new WakeLockEvent[size];
    }
}
