#!/usr/bin/env bash
# Build step run by Maven (generate-sources): copies the sources not listed in build/left-out.txt
# (or in the list given as -Dleft.out=FILE)
# into target/included-src, unpacks the AARs that Maven copied into target/aar-files (classes.jar
# into target/classes, res/ and assets/ for aapt), and runs Debian's aapt once for R.java (the app's and each
# AAR's package) and the resource apk that Robolectric loads.
set -euo pipefail
FRAMEWORK_RES=${1:-/usr/share/android-framework-res/framework-res.apk}
LEFT_OUT=${2:-build/left-out.txt}
T=target

# 1. sources
rm -rf "$T/included-src"
mkdir -p "$T/included-src"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) \
    | comm -23 - <(grep -v '^#' "$LEFT_OUT" | sed '/^$/d' | sort) > "$T/included-files.txt"
tar -C src/main/java -cf - -T "$T/included-files.txt" | tar -C "$T/included-src" -xf -

# 2. AARs
rm -rf "$T/aars" "$T/assets"
mkdir -p "$T/aars" "$T/classes" "$T/assets"
res_args=()
packages=()
for aar in "$T"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aars/$name"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]
    fi
    for jar in "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]; fi
    done
    # assets (libphonenumber's metadata) go into the resource apk with the app's own
    if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$T/assets/"; fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # this aapt knows the framework up to API 29: leave out resources qualified for API 31 on
        rm -rf "$dir"/res/*-v3[1-9]*
        # nor does it know API 31's android:lStar: build/restore-attrs.py puts it back into R
        find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i '/<attr name="android:lStar"\/>/d' {} +
        # this aapt predates the <id> tag of newer AARs: write those as <item type="id">
        find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
        res_args+=(-S "$dir/res")
        [ -n "$pkg" ] && packages+=("$pkg")
    fi
done

# 3. resources
if [ -d src/main/assets ]; then cp -r src/main/assets/. "$T/assets/"; fi
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
# this aapt predates res/navigation: a staged copy of src/main/res holds the navigation graphs as
# xml resources, and build/add-navigation-class.py gives R a navigation class naming them
rm -rf "$T/res-app"
cp -r src/main/res "$T/res-app"
if [ -d "$T/res-app/navigation" ]; then
    mkdir -p "$T/res-app/xml"
    mv "$T/res-app/navigation"/*.xml "$T/res-app/xml/"
    rm -rf "$T/res-app/navigation"
fi
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S "$T/res-app" "${res_args[@]}" \
    -A "$T/assets" \
    -I "$FRAMEWORK_RES" -J "$T/generated-sources/r" \
    --extra-packages "$extra" -F "$T/resources.ap_"
python3 build/restore-attrs.py "$T/generated-sources/r"
python3 build/add-navigation-class.py src/main/res/navigation "$T/generated-sources/r/com/dalvinor/nornevio/R.java"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.dalvinor.nornevio
PROPS
