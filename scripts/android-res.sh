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

# The code names the app's attrs as 0x7f04xxxx, but aapt v1 aborts unless attr is type 0x01 ("First type is not attr!").
# So res/values/public.xml pins each attr at 0x7f01xxxx (same entry), and this pass swaps type ids 0x01 and 0x04 of
# package 0x7f afterwards: in resources.arsc (type chunks, type names, references, bag keys), in every compiled XML
# of resources.ap_ (resource maps, attribute values), in R.txt and in the R.java that aapt wrote.
python3 - "$target/resources.ap_" "$target/aar/R.txt" "$gen" <<'PY'
# swap type ids 0x01 and 0x04 of package 0x7f in resources.ap_ (arsc + compiled xml), R.txt and R.java files
import struct, sys, zipfile, os, re, shutil
A, B = 0x01, 0x04
def sw(v):
    if (v >> 24) == 0x7f:
        t = (v >> 16) & 0xff
        if t == A: return (v & 0xff00ffff) | (B << 16)
        if t == B: return (v & 0xff00ffff) | (A << 16)
    return v
REFS = (0x01, 0x02, 0x07, 0x08)
def fix_value(buf, off):   # Res_value at off: size u16, res0 u8, type u8, data u32
    dt = buf[off + 3]
    if dt in REFS:
        d = struct.unpack_from('<I', buf, off + 4)[0]
        struct.pack_into('<I', buf, off + 4, sw(d))
def fix_pool_swap(buf, off, i, j):
    hs = struct.unpack_from('<H', buf, off + 2)[0]
    n = struct.unpack_from('<I', buf, off + 8)[0]
    if max(i, j) < n:
        a = struct.unpack_from('<I', buf, off + hs + 4 * i)[0]; b = struct.unpack_from('<I', buf, off + hs + 4 * j)[0]
        struct.pack_into('<I', buf, off + hs + 4 * i, b); struct.pack_into('<I', buf, off + hs + 4 * j, a)
def fix_arsc(buf):
    typ, hs, size = struct.unpack_from('<HHI', buf, 0)
    assert typ == 0x0002
    off = hs
    while off < size:
        ct, chs, csz = struct.unpack_from('<HHI', buf, off)
        if ct == 0x0200:
            pid = struct.unpack_from('<I', buf, off + 8)[0]
            if pid == 0x7f:
                fix_package(buf, off, chs, csz)
        off += csz
def fix_package(buf, p, hs, size):
    type_strings = struct.unpack_from('<I', buf, p + 8 + 4 + 256)[0]
    fix_pool_swap(buf, p + type_strings, A - 1, B - 1)
    off = p + hs
    while off < p + size:
        ct, chs, csz = struct.unpack_from('<HHI', buf, off)
        if ct in (0x0201, 0x0202):
            tid = buf[off + 8]
            if tid == A: buf[off + 8] = B
            elif tid == B: buf[off + 8] = A
        if ct == 0x0201:
            n, start = struct.unpack_from('<II', buf, off + 12)
            for k in range(n):
                eo = struct.unpack_from('<I', buf, off + chs + 4 * k)[0]
                if eo == 0xFFFFFFFF: continue
                e = off + start + eo
                esz, eflags = struct.unpack_from('<HH', buf, e)
                if eflags & 0x0001:
                    parent, count = struct.unpack_from('<II', buf, e + 8)
                    struct.pack_into('<I', buf, e + 8, sw(parent))
                    m = e + esz
                    for _ in range(count):
                        name = struct.unpack_from('<I', buf, m)[0]
                        struct.pack_into('<I', buf, m, sw(name))
                        fix_value(buf, m + 4)
                        m += 12
                else:
                    fix_value(buf, e + esz)
        off += csz
def fix_xml(buf):
    typ, hs, size = struct.unpack_from('<HHI', buf, 0)
    if typ != 0x0003: return False
    off = hs
    while off < size:
        ct, chs, csz = struct.unpack_from('<HHI', buf, off)
        if ct == 0x0180:
            for k in range((csz - chs) // 4):
                v = struct.unpack_from('<I', buf, off + chs + 4 * k)[0]
                struct.pack_into('<I', buf, off + chs + 4 * k, sw(v))
        elif ct == 0x0102:
            ext = off + chs
            astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
            for k in range(acount):
                fix_value(buf, ext + astart + k * asize + 12)
        elif ct == 0x0104:
            fix_value(buf, off + chs + 4)
        if csz == 0: break
        off += csz
    return True
ap, rtxt, gen = sys.argv[1:4]
tmp = ap + '.tmp'
with zipfile.ZipFile(ap) as zi, zipfile.ZipFile(tmp, 'w') as zo:
    for info in zi.infolist():
        data = bytearray(zi.read(info))
        if info.filename == 'resources.arsc':
            fix_arsc(data)
        elif info.filename.endswith('.xml'):
            fix_xml(data)
        zo.writestr(info, bytes(data))
os.replace(tmp, ap)
def swtext(s):
    return re.sub(r'0x7f0([14])([0-9a-fA-F]{4})', lambda m: '0x7f0' + ('4' if m.group(1) == '1' else '1') + m.group(2), s)
files = [rtxt] + [os.path.join(r, f) for r, _, fs in os.walk(gen) for f in fs if f == 'R.java']
for f in files:
    s = open(f).read(); open(f, 'w').write(swtext(s))
PY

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
