#!/usr/bin/env bash
# Build step: links the app's and the libraries' resources with aapt2 into target/android/resources.ap_,
# writes the R classes (the app's and each library package's) and Robolectric's test_config.properties.
# Usage: aapt.sh <app module dir> <build dir> <android-all 14 jar> <aars dir>...
set -euo pipefail
app=$(cd "$1" && pwd); target=$2; fwjar=$3; shift 3
root=$(dirname "$app")
out=$target/android
mkdir -p "$out/libres" "$target/generated-sources/app" "$target/generated-test-resources/com/android/tools"

# aapt2 can't read android-all 15's resource table, and Debian's framework-res.apk (API 29) lacks attr/lStar:
# link against android-all 14's table, zipped uncompressed.
if [ ! -f "$out/framework-res.apk" ]; then
  rm -rf "$out/fw" && mkdir -p "$out/fw" && (cd "$out/fw" && unzip -q -o "$fwjar" resources.arsc AndroidManifest.xml \
    && jar -c0Mf ../framework-res.apk resources.arsc AndroidManifest.xml)
fi

libs=(); pkgs=()
for aars in "$@"; do
  [ -d "$aars" ] || continue
  for d in "$aars"/*/; do
    name=$(basename "$d")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      res=$d/res
      # aapt2 crashes on any @android:drawable reference into android-all 14's table (media and media3-session
      # each have one, an icon of a pre-Lollipop notification button): link a copy without that attribute.
      if grep -rqs '"@android:drawable/' "$res"; then
        rm -rf "$out/patched/$name" && mkdir -p "$out/patched/$name" && cp -r "$res" "$out/patched/$name/"
        res=$out/patched/$name/res
        grep -rls '"@android:drawable/' "$res" | xargs sed -i 's#android:src="@android:drawable/[^"]*"##'
      fi
      [ -f "$out/libres/$name.zip" ] || aapt2 compile --dir "$res" -o "$out/libres/$name.zip"
      libs+=(-R "$out/libres/$name.zip")
    fi
    if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done

rm -f "$out/app.zip" "$out/resources.ap_"
aapt2 compile --dir "$root/src/main/res" -o "$out/app.zip"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt2 link -o "$out/resources.ap_" -I "$out/framework-res.apk" --manifest "$root/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${libs[@]}" -R "$out/app.zip" --java "$target/generated-sources/app" \
  --extra-packages "$extra" --no-version-vectors --stable-ids "$root/src/main/res-ids.txt" > "$out/link.log" 2>&1 \
  || { grep -v "Unknown chunk type '200'" "$out/link.log"; exit 1; }

cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.lanterex
EOF
