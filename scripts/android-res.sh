#!/usr/bin/env bash
# Run by Maven in generate-sources. Maven puts no AAR on a class path and nothing here merges or
# links Android resources, so this unpacks each AAR that Maven resolved, links the app's res with
# theirs through Debian's aapt (R classes for the app and every library, and the resource apk that
# Robolectric loads), and unpacks the AARs' classes: main ones into target/classes, test-only ones
# into target/test-classes.
# Arguments: the framework-res.apk to link against.
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1
t=target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
main=" $(tr ':' ' ' < "$t/aars-main.txt") "
res=()
packages=()
n=0
for aar in $(tr ':' ' ' < "$t/aars-test.txt"); do
    n=$((n + 1))
    dir="$t/aar/$n"
    unzip -q "$aar" -d "$dir"
    dest="$t/test-classes"
    [[ "$main" == *" $aar "* ]] && dest="$t/classes"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
    done
    rm -rf "$dest/META-INF"
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
    # aapt v1 reads older resource syntax than some libraries ship: rewrite those forms, and drop
    # the folders for API 30 and up, which name framework resources that Android 10 lacks.
    rm -rf "$dir"/res/*-v3[0-9] "$dir"/res/*-v[4-9][0-9]
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
    find "$dir/res" \( -path '*/layout*' -o -path '*/xml*' \) -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" -A src/main/assets -I "$framework" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$t/generated-sources/r" -F "$t/app.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.ap_
PROPERTIES
