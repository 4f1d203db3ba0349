#!/usr/bin/env bash
# Android resources for Robolectric (binary resources mode) with Debian's aapt v1.
# Run by Maven (exec-maven-plugin, phase generate-sources): android-res.sh <basedir> <build dir>
# In:  <build>/aars/*.aar (maven-dependency-plugin copy-dependencies), src/main/{AndroidManifest.xml,res,assets},
#      the hand-written src/main/java/<pkg>/R.java (fixed ids).
# Out: AAR classes unpacked into <build>/classes (so they are on the compile and test class paths),
#      <build>/android/resources.ap_, library R classes in <build>/generated-sources/r,
#      <build>/test-classes/com/android/tools/test_config.properties.
set -euo pipefail
BASE=$(cd "$1" && pwd); T=$(mkdir -p "$2" && cd "$2" && pwd)
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
HANDR=$BASE/src/main/java/${APP//.//}/R.java
OUT=$T/android; GEN=$T/generated-sources/r; CFG=$T/test-classes/com/android/tools
trap 'rm -rf "$T/aars"' EXIT  # copied afresh by every build, so a changed version leaves no stale AAR
rm -rf "$OUT" "$GEN"; mkdir -p "$OUT/aar" "$OUT/r" "$GEN" "$T/classes" "$CFG"

# 1. Unpack AARs: classes.jar (+ libs/*.jar) into target/classes, collect res dirs and packages.
RES=(); declare -A RTXT=()  # library package -> its R.txt file(s)
for aar in "$T"/aars/*.aar; do
  d=$OUT/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then RES+=(-S "$d/res"); fi
  # library R class needed only if the library was compiled against R symbols (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); RTXT[$pkg]+="$d/R.txt "; fi
done

# aapt2-only idioms in AAR values that aapt v1 rejects:
#   <id name="x"/>                         -> <item type="id" name="x"/>
#   <attr format="dimension" name="android:foo"/>  (re-declared framework attr) -> <attr name="android:foo"/>
#   forward id references "@id/x" in layouts/xml (aapt v1 needs "@+id/x" until x is declared) -> "@+id/x"
fixids() { find "$@" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i 's#="@id/#="@+id/#g'; }
fixids "$OUT/aar"/*/res
find "$OUT/aar" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g; s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'

# 2. App resources + public.xml pinning the ids of the hand-written R.java.
cp -r "$BASE/src/main/res" "$OUT/res"
# aapt v1 has no "navigation" resource type: nav graphs become xml resources (NavInflater only calls getXml(id))
if [ -d "$OUT/res/navigation" ]; then
  mkdir -p "$OUT/res/xml"; mv -n "$OUT/res/navigation"/* "$OUT/res/xml/"; rmdir "$OUT/res/navigation"
  grep -rl '@navigation/' "$OUT/res" | xargs -r sed -i 's#@navigation/#@xml/#g' || true
fi
fixids "$OUT/res"
if [ -d "$BASE/src/main/assets" ]; then ASSETS=$BASE/src/main/assets; else ASSETS=$OUT/assets; mkdir -p "$ASSETS"; fi
# aapt v1 knows only API 29 framework attributes: drop newer ones from the manifest copy it compiles
mkdir -p "$OUT/manifest"
sed -E 's/[[:space:]]+android:(dataExtractionRules|enableOnBackInvokedCallback|localeConfig|memtagMode|usesPermissionFlags|requestRawExternalStorageAccess|preserveLegacyExternalStorage|allowNativeHeapPointerTagging|gwpAsanMode|autoRevokePermissions)="[^"]*"//g' \
  "$MANIFEST" > "$OUT/manifest/AndroidManifest.xml"  # (aapt v1 wants this exact file name)
AAPT=(aapt package -f --auto-add-overlay -M "$OUT/manifest/AndroidManifest.xml" -I "$FW" -S "$OUT/res" "${RES[@]}" -A "$ASSETS")
# R.java field names -> "type name id" (styleables skipped)
rfields() { awk '/class [A-Za-z_]+/ { match($0, /class [A-Za-z_]+/); t = substr($0, RSTART + 6, RLENGTH - 6) }
  t != "styleable" && t != "R" && /int [A-Za-z0-9_]+ *= *0x/ {
    s = $0; sub(/.*int /, "", s); n = s; sub(/ *=.*/, "", n); v = s; sub(/.*= */, "", v); sub(/[ ;].*/, "", v)
    print (t == "navigation" ? "xml" : t), n, tolower(v) }' "$1" | sort; }
if [ -f "$HANDR" ]; then
  # pass 1 (unpinned) only to learn the real resource names (R field Theme_Proto = style Theme.Proto)
  "${AAPT[@]}" -F "$OUT/pass1.ap_" >/dev/null
  aapt dump resources "$OUT/pass1.ap_" | sed -n "s/^ *spec resource 0x[0-9a-f]* $APP:\([^/]*\)\/\([^:]*\):.*/\1 \2/p" > "$OUT/names.txt"
  : > "$OUT/pinned.txt"
  rfields "$HANDR" | awk -v names="$OUT/names.txt" -v pinned="$OUT/pinned.txt" '
    BEGIN { while ((getline l < names) > 0) { split(l, a, " "); k = a[2]; gsub(/\./, "_", k); real[a[1] " " k] = a[2] }
            print "<resources>" }
    { if (($1 " " $2) in real) {  # aapt v1 wants public ids declared in values, not only by @+id
        if ($1 == "id") printf "  <item type=\"id\" name=\"%s\"/>\n", real[$1 " " $2]
        printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", $1, real[$1 " " $2], $3
        print > pinned }
      else unpinned++ }
    END { print "</resources>"
          if (unpinned) print "android-res.sh: " unpinned " names of R.java have no resource here (not pinned)" > "/dev/stderr" }' > "$OUT/res/values/public.xml"
fi

# 3. Final table + full symbol list (R.txt) with the final ids.
"${AAPT[@]}" -F "$OUT/resources.ap_" -m -J "$OUT/r" --output-text-symbols "$OUT"
if [ -f "$HANDR" ]; then  # the hand-written app R stays; check that the pinned ids made it into the table
  missing=$(comm -23 <(sort "$OUT/pinned.txt") <(awk '$1 == "int" && $2 != "styleable" { print $2, $3, $4 }' "$OUT/R.txt" | sort))
  [ -z "$missing" ] || { echo "android-res.sh: hand-written R ids differ from aapt's:"; echo "$missing"; exit 1; } >&2
fi
# Library R classes as AGP makes them: only the symbols in the AAR's R.txt, values from the final table.
for pkg in "${!RTXT[@]}"; do
  mkdir -p "$GEN/${pkg//.//}"
  cat ${RTXT[$pkg]} | awk -v pkg="$pkg" '
    FNR == NR { want[$2 " " $3] = 1; next }
    ($2 " " $3) in want {
      if ($1 == "int[]") { v = $0; sub(/^[^{]*[{] */, "", v); sub(/ *[}].*$/, "", v); d = "int[] " $3 " = { " v " };" }
      else d = "int " $3 " = " $4 ";"
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "    public static final " d "\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}" }' - "$OUT/R.txt" > "$GEN/${pkg//.//}/R.java"
done
if [ ! -f "$HANDR" ]; then cp -r "$OUT/r/." "$GEN/"; fi  # no hand-written R: use aapt's app R

# 4. Robolectric binary-resources config.
cat > "$CFG/test_config.properties" <<EOP
android_merged_manifest=$MANIFEST
android_merged_assets=$ASSETS
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP
EOP
echo "android-res.sh: ${#RTXT[@]} library R packages, $(( ${#RES[@]} / 2 )) library res dirs"
