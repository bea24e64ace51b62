#!/usr/bin/env bash
# Build step (run by Maven's antrun in generate-sources): unpacks the AARs that Maven copied to
# target/aar (the app's) and target/test-aar (the tests' too), puts their classes on the right
# classpath, and runs Debian's aapt once for the app and every AAR with resources. It makes R
# (target/generated-sources/r) and the compiled resources and assets that Robolectric loads
# (target/app.ap_). Usage: android/resources.sh <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/unpacked" "$t/generated-sources/r"
mkdir -p "$t/unpacked" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=()
packages=()
for aar in "$t"/test-aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$t/unpacked/$name"
    classes="$t/test-classes"
    [ -f "$t/aar/$name.aar" ] && classes="$t/classes"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*'
    done
    if [ "$classes" = "$t/classes" ] && [ -d "$dir/res" ]; then
        # Debian's aapt knows <item type="id"> but not the newer <id> tag
        find "$dir/res" -path '*/values*' -name '*.xml' \
            -exec sed -i -E 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$dir/res")
        packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$1" \
    -A src/main/assets -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$t/generated-sources/r" -F "$t/app.ap_"
