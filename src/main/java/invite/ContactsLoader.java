/*
 * Coroutine body that reads the device address book and returns one Contact for each person whose
 * first phone entry could be read. It picks a default region from the SIM country, or from the
 * device locale when there is none. It then uses the view model's shared PhoneNumberUtil to
 * rewrite each number in E.164 form and builds the Contact with the display name and photo URI.
 * create and invoke follow the usual coroutine-lambda pattern: each invocation builds a fresh
 * instance and runs invokeSuspend once.
 */
package invite;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import com.dalvinor.nornevio.data.entities.Contact;

import kotlinx.coroutines.CoroutineScope;

import io.michaelrocks.libphonenumber.android.NumberParseException;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ContactsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContentResolver $contentResolver;
    public final InviteFriendsViewModel this$0;

    public ContactsLoader(InviteFriendsViewModel inviteFriendsViewModel, ContentResolver contentResolver, Continuation continuation) {
        super(2, continuation);
        this.this$0 = inviteFriendsViewModel;
        this.$contentResolver = contentResolver;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InviteFriendsViewModel inviteFriendsViewModel = this.this$0;
        ContentResolver contentResolver = this.$contentResolver;
        return new ContactsLoader(inviteFriendsViewModel, contentResolver, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContactsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        int i;
        // Rethrows if the coroutine was resumed with a failure. The body has no suspension points,
        // so this is the only such check.
        ResultKt.throwOnFailure(obj);
        ContentResolver ccr = this.$contentResolver;
        InviteFriendsViewModel inviteFriendsViewModel = this.this$0;
        io.michaelrocks.libphonenumber.android.PhoneNumberUtil phoneUtil = inviteFriendsViewModel.phoneUtil;
        // getSystemService can return null, and the branches below then treat it like a missing
        // SIM country.
        TelephonyManager telephonyManager = (TelephonyManager) inviteFriendsViewModel.getApplication().getSystemService("phone");
        String telephonyIso = null;
        if (telephonyManager != null) {
            str = telephonyManager.getSimCountryIso();
        } else {
            str = null;
        }
        boolean z = false;
        if (str == null || str.length() == 0) {
            z = true;
        }
        // An empty or null SIM ISO falls back to the default locale's country. Otherwise the SIM
        // ISO is upper-cased, e.g. "de" becomes "DE".
        if (z) {
            telephonyIso = Locale.getDefault().getCountry();
        } else if (telephonyManager != null) {
            String simCountryIso = telephonyManager.getSimCountryIso();
            if (simCountryIso != null) {
                telephonyIso = simCountryIso.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(telephonyIso, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            } else {
                telephonyIso = null;
            }
        }
        // Queries the full contacts table with every column. A null cursor gives a count of 0 and
        // therefore an empty result list.
        Cursor cursor = ccr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        ArrayList arrayList = new ArrayList();
        if (cursor != null) {
            i = cursor.getCount();
        } else {
            i = 0;
        }
        // A positive count implies a non-null cursor, so the null check inside the loop always
        // passes.
        if (i > 0) {
            while (true) {
                Intrinsics.checkNotNull(cursor);
                if (!cursor.moveToNext()) {
                    break;
                }
                String string = cursor.getString(cursor.getColumnIndex("_id"));
                String string2 = cursor.getString(cursor.getColumnIndex("display_name"));
                Uri uri = ContactsContract.Contacts.CONTENT_URI;
                Intrinsics.checkNotNullExpressionValue(string, "id");
                // The photo URI is the contact URI with the row id and a photo segment appended,
                // e.g. id 42 gives .../contacts/42/photo.
                Uri withAppendedId = ContentUris.withAppendedId(uri, Long.parseLong(string));
                Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(\n        …oLong()\n                )");
                Uri withAppendedPath = Uri.withAppendedPath(withAppendedId, "photo");
                if (cursor.getInt(cursor.getColumnIndex("has_phone_number")) > 0) {
                    // Second query against the phone table, restricted to this contact's id, which
                    // is passed as a selection argument.
                    Cursor cursor2 = ccr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{string}, null);
                    if (cursor2 != null) {
                        // Only the first phone row is read, so a contact with several numbers
                        // contributes just one Contact.
                        if (cursor2.getCount() > 0 && cursor2.moveToNext()) {
                            String string3 = cursor2.getString(cursor2.getColumnIndex("data1"));
                            if (string3 != null) {
                                try {
                                    // Parsing with the region lets national numbers gain their
                                    // country code, e.g. "030 1234567" with region "DE" becomes
                                    // "+49301234567". If parsing fails, the raw string is kept and
                                    // still added.
                                    string3 = phoneUtil.format(phoneUtil.parse(string3, telephonyIso), io.michaelrocks.libphonenumber.android.PhoneNumberUtil.PhoneNumberFormat.E164);
                                } catch (NumberParseException e) {
                                    System.err.println("NumberParseException was thrown: " + e);
                                }
                                Intrinsics.checkNotNullExpressionValue(string3, "fixedPhoneNumber");
                                // Numbers with prefix +54 but without the following 9 get +549 instead
                                if (StringsKt.startsWith(string3, "+54", false) && !StringsKt.startsWith(string3, "+549", false)) {
                                    string3 = StringsKt.replace(string3, "+54", "+549", false);
                                }
                                arrayList.add(new Contact(string2, string3, withAppendedPath, null, false));
                            }
                        }
                        // The phone cursor is closed for each contact inside the loop, before the
                        // next contact row is read.
                        cursor2.close();
                    }
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return arrayList;
    }
}
