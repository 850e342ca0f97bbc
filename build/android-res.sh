#!/usr/bin/env bash
# Called by the pom in generate-sources: unpacks the resolved AARs, puts their classes on the
# class path (main AARs into target/classes, test AARs into target/test-classes), runs aapt for
# R and the resource package, and writes the config Robolectric reads.
# Args: target dir, app package, main AAR paths (space-separated), test AAR paths.
set -euo pipefail
target=$1; pkg=$2; main_aars=$3; test_aars=${4:-}
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
mkdir -p "$aars" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

unpack() { # aar, classes dir; prints the unpacked folder
    local aar=$1 dest=$2 version artifact group dir
    version=$(basename "$(dirname "$aar")")
    artifact=$(basename "$(dirname "$(dirname "$aar")")")
    group=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")
    dir=$aars/$group-$artifact-$version
    if [ ! -d "$dir" ]; then
        unzip -q -o "$aar" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*'
    done
    echo "$dir"
}

res_args=(); packages=()
for aar in $main_aars; do
    dir=$(unpack "$aar" "$target/classes")
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$p" ] && packages+=("$p")
done
for aar in $test_aars; do
    unpack "$aar" "$target/test-classes" > /dev/null
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$base/src/main/res" "${res_args[@]}" \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
EOF
