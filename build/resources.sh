#!/usr/bin/env bash
# The build step Maven has no plugin for: unpacks the AARs that copy-dependencies left in target/aar
# (and target/aar-test), puts their classes on the class path, and runs aapt over the app's and the
# libraries' resources to make R classes and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aars $T/classes $T/test-classes $T/ids/values $T/generated-sources/r

unpack() { # $1 = folder of .aar files, $2 = where their classes go
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        if [ "$1" != $T/aar ] && [ -e $T/aar/$name.aar ]; then continue; fi
        dir=$T/aars/$name
        if [ ! -d "$dir" ]; then
            unzip -q -o "$aar" -d "$dir"
            # aapt v1 reads neither <id name=""/> nor format= on an android: attr
            find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} + 2>/dev/null || true
        fi
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            if [ -e "$jar" ]; then unzip -q -o "$jar" -x 'META-INF/*' -d "$2" 2>/dev/null || true; fi
        done
        if [ -d "$dir/res" ]; then echo "$dir" >> $T/aars.list; fi
    done
}
: > $T/aars.list
unpack $T/aar $T/classes
unpack $T/aar-test $T/test-classes

RES_ARGS=(-S src/main/res)
while read -r dir; do RES_ARGS+=(-S "$dir/res"); done < $T/aars.list
# Every @+id/ name, declared once, so that an @id/x before its @+id/x resolves
{
    echo '<?xml version="1.0" encoding="utf-8"?><resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res $(sed 's#$#/res#' $T/aars.list) 2>/dev/null \
        | sed 's#@+id/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#'
    echo '</resources>'
} > $T/ids/values/ids.xml
RES_ARGS+=(-S $T/ids)
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)

aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 21 --target-sdk-version 29 \
    -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    "${RES_ARGS[@]}" "${ASSETS[@]}" -J $T/generated-sources/r -F $T/resources.ap_

# One small R per library package, its classes extending the app's R
APP_R=$T/generated-sources/r/com/ixvera/StudyBuy/R.java
sed -i -E 's/public static final class/public static class/' "$APP_R"
types=$(grep -oE 'public static class [a-z_]+' "$APP_R" | awk '{print $4}')
while read -r dir; do
    pkg=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    out=$T/generated-sources/r/${pkg//.//}/R.java
    if [ -e "$out" ]; then continue; fi
    mkdir -p "$(dirname "$out")"
    {
        echo "package $pkg;"
        echo "public final class R {"
        for t in $types; do echo "  public static class $t extends com.ixvera.StudyBuy.R.$t {}"; done
        echo "}"
    } > "$out"
done < $T/aars.list
