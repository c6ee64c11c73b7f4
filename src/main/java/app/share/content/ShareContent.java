/*
 * Holds the details of a piece of shareable content: identifier, URL, title, description, image,
 * keywords, expiration, index modes and product metadata. toUniversalObject turns these into a new
 * LinkBuilder in a fixed sequence. It copies the set link options, then adds each content field
 * that has a value, then flattens the metadata into a JSONObject whose entries become parameters,
 * and finally adds the caller's control params. writeToParcel writes the fields in a fixed order,
 * and whatever reads them back through CREATOR has to consume them in that same order.
 */
package app.share.content;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import linkdata.CurrencyType;
import linkdata.LinkOptions;
import linkdata.ShareMetadata;

import links.LinkBuilder;

import mapping.StateMapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parcel.ParcelCreator;

import app.util.BundleFactory;

public final class ShareContent implements Parcelable {
    /**
     * Parcelable lookups find this field by name, so it has to stay public, static and named
     * CREATOR.
     */
    public static final Creator CREATOR = new ParcelCreator(4);
    public ShareMetadata metadata = new ShareMetadata();

    /**
     * Elements are cast to String when the link is built, so a non-String entry throws
     * ClassCastException there.
     */
    public final ArrayList keywords = new ArrayList();

    /**
     * The text fields default to the empty string, which TextUtils.isEmpty treats like null, so an
     * untouched field adds no link parameter.
     */
    public String canonicalIdentifier = "";

    public String canonicalUrl = "";

    public String description = "";

    public String title = "";

    /**
     * Unlike the other text fields this one starts as null; isEmpty and writeString both accept
     * null.
     */
    public String imageUrl;
    /**
     * A value of 1 gives "true" for $publicly_indexable, and any other value gives "false". The
     * private mode is only parcelled and never reaches the link.
     */
    public int publicIndexMode = 1;
    public int privateIndexMode = 1;
    /**
     * Zero means no expiration; only a positive value is sent as $exp_date.
     */
    public long expirationDate = 0;
    /**
     * Set to milliseconds since the epoch when the object is constructed, and only used when
     * parcelling.
     */
    public long creationDate = System.currentTimeMillis();

    /**
     * Every addParameter call here passes the value first and the key second. Options that are
     * null, or a duration of zero or less, leave the builder's own defaults in place. The builder
     * is returned without building a link.
     */
    public final LinkBuilder toUniversalObject(Context context, LinkOptions linkProperties) {
        LinkBuilder buo = new LinkBuilder(context);
        ArrayList tags = linkProperties.tags;
        if (tags != null) {
            // Tags are appended to whatever the builder already holds, and its list is created
            // only if it is missing.
            if (buo.tags == null) {
                buo.tags = new ArrayList();
            }
            ArrayList builderTags = buo.tags;
            builderTags.addAll(tags);
        }
        String alias = linkProperties.alias;
        if (alias != null) {
            buo.alias = alias;
        }
        String channel = linkProperties.channel;
        if (channel != null) {
            buo.channel = channel;
        }
        String feature = linkProperties.feature;
        if (feature != null) {
            buo.feature = feature;
        }
        String stage = linkProperties.stage;
        if (stage != null) {
            buo.stage = stage;
        }
        String campaign = linkProperties.campaign;
        if (campaign != null) {
            buo.campaign = campaign;
        }
        int duration = linkProperties.duration;
        if (duration > 0) {
            buo.duration = duration;
        }
        if (!TextUtils.isEmpty(this.title)) {
            buo.addParameter(this.title, "$og_title");
        }
        if (!TextUtils.isEmpty(this.canonicalIdentifier)) {
            buo.addParameter(this.canonicalIdentifier, "$canonical_identifier");
        }
        if (!TextUtils.isEmpty(this.canonicalUrl)) {
            buo.addParameter(this.canonicalUrl, "$canonical_url");
        }
        JSONArray jsonArray = new JSONArray();
        ArrayList keywordList = this.keywords;
        Iterator it = keywordList.iterator();
        while (it.hasNext()) {
            jsonArray.put((String) it.next());
        }
        if (jsonArray.length() > 0) {
            buo.addParameter(jsonArray, "$keywords");
        }
        if (!TextUtils.isEmpty(this.description)) {
            buo.addParameter(this.description, "$og_description");
        }
        if (!TextUtils.isEmpty(this.imageUrl)) {
            buo.addParameter(this.imageUrl, "$og_image_url");
        }
        if (this.expirationDate > 0) {
            // Concatenating with "" gives the decimal text, so 5000 becomes "5000".
            buo.addParameter(this.expirationDate + "", "$exp_date");
        }
        // The comparison is turned into text, so mode 1 gives "true" and mode 2 gives "false".
        buo.addParameter((this.publicIndexMode == 1) + "", "$publicly_indexable");
        ShareMetadata contentMetadata = this.metadata;
        // Throws NullPointerException right here if metadata was set to null, before any JSON work
        // starts.
        contentMetadata.getClass();
        JSONObject propertyObj = new JSONObject();
        // All metadata puts share one try block. If a put throws, for example a NaN price rejected
        // by JSONObject, the entries put before it are kept, every later one is skipped, and the
        // method still goes on to build the link.
        try {
            int schema = contentMetadata.contentSchema;
            // Zero in the int-coded fields (schema, category, condition) means unset; other values
            // are converted to text names by BundleFactory.
            if (schema != 0) {
                propertyObj.put("$content_schema", BundleFactory.contentSchemaName(schema));
            }
            Double quantity = contentMetadata.quantity;
            if (quantity != null) {
                propertyObj.put("$quantity", quantity);
            }
            Double price = contentMetadata.price;
            if (price != null) {
                propertyObj.put("$price", price);
            }
            CurrencyType currency = contentMetadata.currency;
            if (currency != null) {
                propertyObj.put("$currency", currency.code);
            }
            if (!TextUtils.isEmpty(contentMetadata.sku)) {
                propertyObj.put("$sku", contentMetadata.sku);
            }
            if (!TextUtils.isEmpty(contentMetadata.productName)) {
                propertyObj.put("$product_name", contentMetadata.productName);
            }
            if (!TextUtils.isEmpty(contentMetadata.productBrand)) {
                propertyObj.put("$product_brand", contentMetadata.productBrand);
            }
            int category = contentMetadata.productCategory;
            if (category != 0) {
                propertyObj.put("$product_category", BundleFactory.productCategoryName(category));
            }
            int condition = contentMetadata.condition;
            if (condition != 0) {
                propertyObj.put("$condition", BundleFactory.conditionName(condition));
            }
            if (!TextUtils.isEmpty(contentMetadata.productVariant)) {
                propertyObj.put("$product_variant", contentMetadata.productVariant);
            }
            Double rating = contentMetadata.rating;
            if (rating != null) {
                propertyObj.put("$rating", rating);
            }
            Double ratingAverage = contentMetadata.ratingAverage;
            if (ratingAverage != null) {
                propertyObj.put("$rating_average", ratingAverage);
            }
            Integer ratingCount = contentMetadata.ratingCount;
            if (ratingCount != null) {
                propertyObj.put("$rating_count", ratingCount);
            }
            Double ratingMax = contentMetadata.ratingMax;
            if (ratingMax != null) {
                propertyObj.put("$rating_max", ratingMax);
            }
            if (!TextUtils.isEmpty(contentMetadata.addressStreet)) {
                propertyObj.put("$address_street", contentMetadata.addressStreet);
            }
            if (!TextUtils.isEmpty(contentMetadata.addressCity)) {
                propertyObj.put("$address_city", contentMetadata.addressCity);
            }
            if (!TextUtils.isEmpty(contentMetadata.addressRegion)) {
                propertyObj.put("$address_region", contentMetadata.addressRegion);
            }
            if (!TextUtils.isEmpty(contentMetadata.addressCountry)) {
                propertyObj.put("$address_country", contentMetadata.addressCountry);
            }
            if (!TextUtils.isEmpty(contentMetadata.addressPostalCode)) {
                propertyObj.put("$address_postal_code", contentMetadata.addressPostalCode);
            }
            Double latitude = contentMetadata.latitude;
            if (latitude != null) {
                propertyObj.put("$latitude", latitude);
            }
            Double longitude = contentMetadata.longitude;
            if (longitude != null) {
                propertyObj.put("$longitude", longitude);
            }
            ArrayList imageCaptions = contentMetadata.imageCaptions;
            // imageCaptions and customMetadata must be non-null, because their size is read
            // without a check.
            if (imageCaptions.size() > 0) {
                JSONArray captionsArray = new JSONArray();
                // The array is attached before it is filled; the object holds a reference to it,
                // so the captions added afterwards still appear.
                propertyObj.put("$image_captions", captionsArray);
                Iterator captionIterator = imageCaptions.iterator();
                while (captionIterator.hasNext()) {
                    captionsArray.put((String) captionIterator.next());
                }
            }
            HashMap customMetadata = contentMetadata.customMetadata;
            if (customMetadata.size() > 0) {
                // Custom entries are put last, so a custom key such as "$price" replaces the typed
                // value written above.
                for (String customKey : (Set<String>) customMetadata.keySet()) {
                    propertyObj.put(customKey, customMetadata.get(customKey));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // A second pass copies every collected property onto the builder under the same key.
            Iterator keys = propertyObj.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                buo.addParameter(propertyObj.get(key), key);
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        // Control params are added after all content parameters; controlParams must be non-null.
        Iterator paramKeys = linkProperties.controlParams.keySet().iterator();
        while (paramKeys.hasNext()) {
            String paramKey = (String) paramKeys.next();
            buo.addParameter(linkProperties.controlParams.get(paramKey), paramKey);
        }
        return buo;
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.creationDate);
        dest.writeString(this.canonicalIdentifier);
        dest.writeString(this.canonicalUrl);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.imageUrl);
        dest.writeLong(this.expirationDate);
        // Index modes are stored as the value StateMapper.ordinalOf returns, not as the raw field.
        // The private mode is written last, after metadata.
        dest.writeInt(StateMapper.ordinalOf(this.publicIndexMode));
        dest.writeSerializable(this.keywords);
        dest.writeParcelable(this.metadata, flags);
        dest.writeInt(StateMapper.ordinalOf(this.privateIndexMode));
    }
}
