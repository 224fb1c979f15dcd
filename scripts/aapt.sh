#!/usr/bin/env bash
# Build step (run by the pom in generate-sources): unpacks the AARs that Maven copied, generates R for
# the app and for each library with resources, packs the resources Robolectric loads, puts every
# AAR's classes on the class path (target/classes) and tells Robolectric where the app's files are.
set -euo pipefail
top=$PWD aars=$1 gen=$2 target=$3
res=() packages=()
cd "$aars"
for aar in *.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -q "$aar" -d "$dir"
    # Only LocalMedia is used from PictureSelector; its resources need libraries left out.
    [ "$dir" = io.github.lucksiege.pictureselector ] && continue
    if [ -d "$dir/res" ]; then
        # aapt 10 refuses aapt2's short <id name="x"/> form.
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$aars/$dir/res")
    fi
    if [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -nE 's/.*[[:space:]]package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$top/src/main/AndroidManifest.xml" \
    -S "$top/src/main/res" "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.ap_"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools"
for dir in */; do
    for jar in "$dir"classes.jar "$dir"libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -x META-INF/MANIFEST.MF -d "$target/classes"; fi
    done
done
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.ixtedor.dingyyy
PROPS
