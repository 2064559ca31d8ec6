#!/usr/bin/env bash
# Build step that Maven runs before compiling (see pom.xml):
#  1. stages src/main/java and stubs/java into target/staged-src (src/test/java into
#     target/staged-test), less the files named in tools/excluded-sources.txt;
#  2. puts each AAR's classes.jar (copied to target/aars) into target/classes, where the
#     compilers and Robolectric see them;
#  3. makes R for the app and every library package, and the resource table, with Debian's aapt;
#  4. tells Robolectric where the resource table and manifest are.
set -euo pipefail
export LC_ALL=C
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools

# 1. sources (main and test)
rm -rf $T/staged-src $T/staged-test && mkdir -p $T/staged-src $T/staged-test
{ grep -v '^#' tools/excluded-sources.txt || true; } | sed '/^\s*$/d' | sort -u > $T/excluded.lst
for root in src/main/java stubs/java src/test/java; do
    [ -d $root ] || continue
    dest=$T/staged-src; [ $root = src/test/java ] && dest=$T/staged-test
    (cd $root && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) |
        sed "s|^|$root/|" | comm -23 - $T/excluded.lst | sed "s|^$root/||" > $T/staged.lst
    tar -C $root -cf - -T "$PWD/$T/staged.lst" | tar -C $dest -xf -
done

# 2. AAR classes
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    stamp=$T/aar-classes/$name.done
    [ -f "$stamp" ] && continue
    mkdir -p $T/aar-classes/$name
    unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d $T/aar-classes/$name 2>/dev/null || true
    for jar in $T/aar-classes/$name/classes.jar $T/aar-classes/$name/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes 2>/dev/null || true
    done
    touch "$stamp"
done

# 3. resources: aapt v1 rejects some AAR resources, so each AAR's res is rewritten on a copy
packages=()
resdirs=()
for dir in $T/aar-classes/*/; do
    name=$(basename "$dir")
    [ -f "$dir/AndroidManifest.xml" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
    [ -d "$dir/res" ] || continue
    if [ ! -f "$dir/res.fixed" ]; then
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e '/<macro /d' \
            -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
            -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
        find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        touch "$dir/res.fixed"
    fi
    resdirs+=(-S "$dir/res")
done
extra=$(printf '%s\n' "${packages[@]}" | grep -vx com.mirilor.android.cn | sort -u | paste -sd:)
mkdir -p $T/generated-r
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
    -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-r -F $T/resources.ap_
cp -r $T/generated-r/. $T/staged-src/

# 4. Robolectric's view of the app
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
EOF
