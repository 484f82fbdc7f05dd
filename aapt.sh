#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars (classes into target/classes, res for aapt),
# then compiles the manifest, res and assets with Debian's aapt into R.java and target/app.apk.
set -e
cd "$(dirname "$0")"
rm -rf target/aar
mkdir -p target/aar target/classes target/generated-sources/r
res=()
pkgs=()
for aar in target/aars/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
    if [ -n "$(ls "$dir/res" 2>/dev/null)" ]; then
        # aapt v1 takes ids only in the <item type="id"> form.
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
        res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt p -fm --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/app.apk \
    --custom-package com.example.minecraft_mod --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
