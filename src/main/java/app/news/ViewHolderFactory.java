/*
 * Gathers unrelated helpers in one class: a ticket-id builder, factories that inflate event and
 * contact rows, price formatting with Spanish symbols, and small interface implementations. The
 * variant field defaults to 13 and is read only by get() and readInto(). The ticket path rounds
 * the time to a five-minute bucket and hashes the order id with a MessageDigest. The combined
 * string is absorbed into an int state mixed by PermutationRounds, bytes are squeezed out, and the
 * hex form is trimmed to 20 characters.
 */
package app.news;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import buffers.BufferReader;
import buffers.ReadableBuffer;
import buffers.ResourceFactory;
import buffers.ThreadFactories;


import collections.CollectionsKt2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.dalvinor.nornevio.R;

import app.util.ErrorThrower;

import extractors.ValueExtractor;

import app.ui.widgets.SpanishFormatSymbols;

import app.hash.PermutationRounds;

import java.lang.reflect.Method;
import java.net.ProxySelector;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import providers.DefaultInstance;
import providers.ValueProvider;

import state.StateHolder;

import tasks.CancellableTask;
import tasks.TaskInspector;

import text.CharsetConstants;
import text.StringHelpers;

import tuples.Tuple;

import viewbinding.EventItemBinding;
import viewbinding.SocialLinksBinding;

public final class ViewHolderFactory implements TaskInspector, BufferReader, ResourceFactory, ValueExtractor, ValueProvider {
    /**
     * Picks the branch in get() (0 versus any other value) and in readInto() (17 versus any other
     * value). It stays 13 unless the int constructor sets it.
     */
    public int variant;

    /**
     * Writes each byte as two lowercase hex digits, high nibble first; for example, 10 gives "0a"
     * and -1 gives "ff". The & 15 masks keep the sign extension of negative bytes out of each
     * digit. An empty array yields "".
     */
    public static String toHexString(byte[] bytes) {
        StringBuffer hexStringBuffer = new StringBuffer();
        for (byte b : bytes) {
            char[] digits = new char[]{Character.forDigit((b >> 4) & 15, 16), Character.forDigit(b & 15, 16)};
            hexStringBuffer.append(new String(digits));
        }
        String stringBuffer = hexStringBuffer.toString();
        return stringBuffer;
    }

    public ViewHolderFactory() {
        this.variant = 13;
    }

    /**
     * The argument is ignored; the instance gets the default variant 13.
     */
    public ViewHolderFactory(Object obj) {
        this();
    }

    /**
     * Returns the order id, "/", and 20 hex characters. The inputs are the UTC time rounded down
     * to a five-minute mark and formatted, and a hex digest of the order id. These are joined into
     * one string, which is absorbed into the state; 32 bytes are squeezed out and the first and
     * last 10 hex characters are kept.
     */
    public static String buildTicketId(String orderTicketId, long timestamp) throws NoSuchAlgorithmException {
        Calendar instance = Calendar.getInstance();
        instance.setTimeZone(TimeZone.getTimeZone("UTC"));
        instance.setTimeInMillis(timestamp);
        // Field 12 is Calendar.MINUTE. Only its last decimal digit is used; for example, minute 37
        // gives 7.
        char lastChar = StringHelpers.last(String.valueOf(instance.get(12)));
        int digit = Character.digit(lastChar, 10);
        boolean isDigit = false;
        if (digit >= 0) {
            isDigit = true;
        }
        if (isDigit) {
            // Rounds the minute down to the previous multiple of five
            digit = ((digit < 0 || digit >= 5) && (5 <= digit && digit < 10)) ? digit - 5 : digit;
            // For example, minute 37 gives digit 7, reduced to 2, so the time moves back to :35.
            // Minute 34 keeps digit 4 and lands on :30.
            instance.add(12, -digit);
            DateFormat dateFormat = new SimpleDateFormat("", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            String format = dateFormat.format(instance.getTime());
            MessageDigest instance2 = MessageDigest.getInstance("");
            Charset charset = CharsetConstants.defaultCharset;
            byte[] bytes = orderTicketId.getBytes(charset);
            bytes = instance2.digest(bytes);
            String str = orderTicketId + "/" + toHexString(bytes) + "/" + format;
            Tuple modulus = PermutationRounds.modulus;
            byte[] bytes2 = str.getBytes(charset);
            // The state is handed whole to permuteState, but only its first 136 entries take input
            // or give output here. Input bytes are widened to 0..255 first so sign extension
            // cannot enter the XOR.
            int[] state = new int[200];
            int length = bytes2.length;
            int[] input = new int[length];
            for (digit = 0; digit < length; digit++) {
                input[digit] = bytes2[digit] & 255;
            }
            length = 0;
            digit = 0;
            // Absorbs the input in chunks of at most 136. Each full chunk triggers a permutation
            // and resets the offset to 0; a final partial chunk leaves its length in digit. For
            // example, 300 bytes go in as 136 (permute), 136 (permute), then 28, so digit = 28.
            // Empty input skips the loop and leaves digit 0.
            while (length < input.length) {
                int min = Math.min(input.length - length, 136);
                if (min > 0) {
                    for (int i = 0; i < min; i++) {
                        state[i] = state[i] ^ input[i + length];
                    }
                }
                length += min;
                if (min == 136) {
                    PermutationRounds.permuteState(state);
                    min = 0;
                }
                digit = min;
            }
            // Padding XORs 1 into the first unused entry and 128 into entry 135, then runs one
            // more permutation. When digit is 135, both marks land on the same entry.
            state[digit] = state[digit] ^ 1;
            state[135] = state[135] ^ 128;
            PermutationRounds.permuteState(state);
            ArrayList arrayList = new ArrayList();
            // Squeezes 32 bytes. Since 32 is below 136, the loop runs once, the final permutation
            // is skipped, and each int is cut to its low byte.
            digit = 32;
            while (digit > 0) {
                int min2 = Math.min(digit, 136);
                if (min2 > 0) {
                    for (int i2 = 0; i2 < min2; i2++) {
                        arrayList.add(Byte.valueOf((byte) (byte) state[i2]));
                    }
                }
                digit -= min2;
                if (digit > 0) {
                    PermutationRounds.permuteState(state);
                }
            }
            // The 32 bytes give 64 hex characters, and the id keeps characters 0–9 and 54–63.
            String a = toHexString(CollectionsKt2.toByteArray(arrayList));
            String substring = a.substring(0, 10);
            String substring2 = a.substring(a.length() - 10, a.length());
            return orderTicketId + "/" + substring + substring2;
        }
        throw new IllegalArgumentException("Char " + lastChar + " is not a decimal digit");
    }

    /**
     * Inflates the inflateHome layout when useHeightMatchParent is true and the inflateWrapHeight
     * layout otherwise. Either card is passed with all callbacks and the isOwnProfile flag to
     * EventViewHolder.
     */
    public static EventViewHolder createEventViewHolder(ViewGroup parent, Function1 onClickEvent, Function1 onClickBuy, Function2 onClickAssist, boolean useHeightMatchParent, boolean isOwnProfile) {
        MaterialCardView materialCardView;
        if (useHeightMatchParent) {
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            materialCardView = EventItemBinding.inflateHome(from, parent).card;
        } else {
            LayoutInflater from2 = LayoutInflater.from(parent.getContext());
            materialCardView = EventItemBinding.inflateWrapHeight(from2, parent).card;
        }
        return new EventViewHolder(materialCardView, onClickEvent, onClickBuy, onClickAssist, isOwnProfile);
    }

    /**
     * Inflates item_contact without attaching it, then looks up its five child views in order. i
     * always holds the id being checked, so the exception names the first missing view. When all
     * five are found they are packed into a SocialLinksBinding for ContactViewHolder.
     */
    public static ContactViewHolder createContactViewHolder(ViewGroup parent, Function1 onClickUser, Function2 onSelect) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false);
        int i = R.id.cbInvite;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.cbInvite);
        if (checkBox != null) {
            i = R.id.ivApp;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivApp);
            if (imageView != null) {
                i = R.id.ivProfile;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivProfile);
                if (shapeableImageView != null) {
                    i = R.id.tvContactName;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvContactName);
                    if (textView != null) {
                        i = R.id.tvFullName;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvFullName);
                        if (textView2 != null) {
                            LinearLayout linearLayout = (LinearLayout) view;
                            return new ContactViewHolder(new SocialLinksBinding(linearLayout, checkBox, imageView, shapeableImageView, textView, textView2, 10), onClickUser, onSelect);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * A null price yields null. Otherwise the pattern forces exactly two decimals and groups by
     * thousands; for example, 1234.5 becomes 1 234 50 with the separators from
     * SpanishFormatSymbols. The result is passed with "$" to ErrorThrower.concat.
     */
    public static String formatPriceWithCents(Float price) {
        if (price != null) {
            price.floatValue();
            return ErrorThrower.concat("$", new DecimalFormat("#,###,###,##0.00", SpanishFormatSymbols.spanishSymbols).format(price));
        }
        return null;
    }

    /**
     * Same as formatPriceWithCents but with no decimals. DecimalFormat rounds half-even by
     * default, so 2.5 becomes 2 and 3.5 becomes 4.
     */
    public static String formatPriceWhole(Float price) {
        if (price != null) {
            price.floatValue();
            return ErrorThrower.concat("$", new DecimalFormat("#,###,###,###", SpanishFormatSymbols.spanishSymbols).format(price));
        }
        return null;
    }

    @Override
    public Object createExecutor() {
        // Creates a one-thread scheduled pool. setRemoveOnCancelPolicy is reached by reflection:
        // if the method is missing, the step is skipped. Any other reflection failure is rethrown,
        // wrapped in RuntimeException when it is checked.
        ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1, ThreadFactories.create(""));
        try {
            Method method = scheduledExecutorService.getClass().getMethod("setRemoveOnCancelPolicy", boolean.class);
            method.invoke(scheduledExecutorService, Boolean.TRUE);
        } catch (NoSuchMethodException unused) {
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e2) {
            throw new RuntimeException(e2);
        }
        // The wrapper hides the pool's configuration methods from callers, who can still schedule
        // tasks and shut the pool down.
        return Executors.unconfigurableScheduledExecutorService(scheduledExecutorService);
    }

    @Override
    public void shutdownExecutor(Object executor) {
        ((ScheduledExecutorService) executor).shutdown();
    }

    @Override
    public boolean isCancelled(Object future) {
        return ((CancellableTask) future).isCancelled();
    }

    @Override
    public int getStatusCode(Object future) {
        return ((CancellableTask) future).getStatusCode();
    }

    public ViewHolderFactory(int i) {
        this();
        this.variant = i;
    }

    /**
     * Variant 0 gives a new DefaultInstance. Every other variant, including the default 13,
     * returns the system-wide ProxySelector.
     */
    @Override
    public Object get() {
        switch (this.variant) {
            case 0:
                return new DefaultInstance();
            default:
                return ProxySelector.getDefault();
        }
    }

    @Override
    public Object extractValue(StateHolder holder) {
        return holder.value;
    }

    /**
     * Variant 17 skips i bytes. Any other variant treats obj as a ByteBuffer and caps its limit at
     * position + i, so readBytes cannot fill past i bytes; the original limit is restored
     * afterwards. Both branches return 0.
     */
    @Override
    public int readInto(ReadableBuffer readableBuffer, int i, Object obj, int i2) {
        switch (this.variant) {
            case 17:
                readableBuffer.skipBytes(i);
                break;
            default:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                int limit = byteBuffer.limit();
                byteBuffer.limit(byteBuffer.position() + i);
                readableBuffer.readBytes(byteBuffer);
                byteBuffer.limit(limit);
                break;
        }
        return 0;
    }

}
