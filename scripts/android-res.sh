#!/usr/bin/env bash
# Android resources and AAR classes for the Maven build. Needs Debian's aapt, android-framework-res, unzip.
# Usage: android-res.sh BASEDIR TARGETDIR ANDROID_ALL_JAR   (run by exec-maven-plugin in generate-sources)
#  1. unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test}: classes.jar and
#     libs/*.jar into target/classes (test-only AARs: target/test-classes); res/ and manifests to target/aar/x
#  2. aapt: R.java for the app, target/resources.ap_ for Robolectric; an R class for each AAR from its R.txt
#  3. com/android/tools/test_config.properties, which tells Robolectric where those are
set -euo pipefail
base=$1 target=$2 android_all=$3
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml
x=$target/aar/x gen=$target/generated-sources/r
rm -rf "$x" "$gen"
mkdir -p "$x" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

# Debian's framework-res.apk is API 29; AARs use newer framework resources (android:lStar ...).
# Add the missing public ones, at their real IDs from android-all's android.R classes, in a 2nd "android" package.
fx=$target/aar/framework-extra
mkdir -p "$fx/res/values"
javap -cp "$android_all" -constants 'android.R$attr' 'android.R$color' 'android.R$dimen' 'android.R$id' \
    'android.R$bool' 'android.R$string' 'android.R$drawable' 'android.R$integer' |
  awk '/^public final class android.R\$/ { t = substr($4, 11); sub(/ .*/, "", t) }
       / public static final int .* = / { v = $7; sub(/;/, "", v); print t, $5, v }' > "$fx/all.txt"
aapt dump resources "$fw" 2>/dev/null | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\)\/\([A-Za-z0-9_]*\):.*/\1 \2/p' |
  sort -u > "$fx/have.txt"
awk 'NR == FNR { have[$1 " " $2] = 1; next }
     !(($1 " " $2) in have) {
       id = sprintf("0x%08x", $3); n = $2
       if ($1 == "attr") d = "<attr name=\"" n "\"/>"
       else if ($1 == "color" || $1 == "drawable") d = "<" $1 " name=\"" n "\">#00000000</" $1 ">"
       else if ($1 == "dimen") d = "<dimen name=\"" n "\">0dp</dimen>"
       else if ($1 == "bool") d = "<bool name=\"" n "\">false</bool>"
       else if ($1 == "integer") d = "<integer name=\"" n "\">0</integer>"
       else if ($1 == "string") d = "<string name=\"" n "\">" n "</string>"
       else d = "<item type=\"id\" name=\"" n "\"/>"
       print "  " d "<public type=\"" $1 "\" name=\"" n "\" id=\"" id "\"/>" }
     BEGIN { print "<resources>" } END { print "</resources>" }' "$fx/have.txt" "$fx/all.txt" > "$fx/res/values/public.xml"
echo '<manifest package="android"/>' > "$fx/AndroidManifest.xml"
aapt package -f -x -M "$fx/AndroidManifest.xml" -S "$fx/res" -F "$fx/framework-extra.apk"

res=(-S "$base/src/main/res")
for aar in "$target"/aar/main/*.aar "$target"/aar/test/*.aar; do
  [ -f "$aar" ] || continue
  name=${aar##*/}; name=${name%.aar}
  [ -d "$x/$name" ] && continue                       # test/ repeats what main/ has
  case $aar in */aar/main/*) out=$target/classes ;; *) out=$target/test-classes ;; esac
  unzip -qo "$aar" -d "$x/$name" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
  for jar in "$x/$name"/classes.jar "$x/$name"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
  done
  if [ -d "$x/$name/res" ]; then
    # aapt v1 knows <item type="id" name="x"/> but not aapt2's short form <id name="x"/>
    find "$x/$name/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id ([^>]*)/>#<item type="id" \1/>#g' {} +
    # nor framework attributes given a format again, nor aapt2's <macro>: put each macro's value where it is used
    find "$x/$name/res" -path '*/values*/*.xml' -exec sed -i -E -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    # aapt v1 wants an id declared before a layout names it with @id/: let each such use declare it
    find "$x/$name/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    if grep -rqs '<macro ' "$x/$name/res"; then python3 "$base/scripts/inline-macros.py" "$x/$name/res"; fi
    res+=(-S "$x/$name/res")
  fi
done

rm -f "$target/resources.ap_"
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" "${res[@]}" "${assets[@]}" \
  -I "$fw" -I "$fx/framework-extra.apk" -J "$gen" --output-text-symbols "$target/aar" \
  -F "$target/resources.ap_" 2>&1 | grep -v '^ResourceType W .*\(entry count inconsistent\|is beyond type entryCount\)' || true
[ -f "$target/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }

# An R class per AAR package with only the symbols of that package's R.txt, at the IDs aapt gave them
declare -A rtxt
for d in "$x"/*; do
  if [ -s "$d/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
    [ -n "$p" ] && rtxt[$p]+="$d/R.txt"$'\n'
  fi
done
for p in "${!rtxt[@]}"; do
  mapfile -t files <<< "${rtxt[$p]%$'\n'}"
  f=$gen/${p//.//}/R.java
  mkdir -p "${f%/*}"
  awk -v pkg="$p" 'NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = $1 " " $3 " = " v; next }
    ($2 " " $3) in val && !seen[$2 " " $3]++ { if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "    public static final " val[$2 " " $3] ";\n" }
    END { print "package " pkg ";\npublic final class R {"
      for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
      print "}" }' "$target/aar/R.txt" "${files[@]}" > "$f"
done
mapfile -t aar_rtxt < <(printf '%s' "${rtxt[@]}")
package=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)
python3 "$base/scripts/app-r.py" "$target/aar/R.txt" "$gen" "$package" "$base/src/main/java" "$base/stubs" -- "${aar_rtxt[@]}"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=$package
PROPS
