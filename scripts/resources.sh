#!/usr/bin/env bash
# Build step (generate-sources): puts each AAR's classes on the class path (target/classes) and
# makes R and target/resources.ap_ with Debian's aapt from src/main/res and the AARs' resources.
# Usage: resources.sh <framework-res.apk>
set -euo pipefail
framework=$1
t=target
rm -rf "$t/aar/x" "$t/generated-sources/r"
mkdir -p "$t/classes" "$t/generated-sources/r"
res_args=() packages=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar) dir=$t/aar/x/$name
  mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$t/classes"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"; done
  [ -d "$dir/res" ] || continue
  # What aapt v1 can't read in library resources: <id name=…/>, a format on android: attrs, and
  # @id references to ids declared later.
  find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$dir/res")
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -I "$framework" -J "$t/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/resources.ap_" -A src/main/assets
# For Robolectric runs alone (the tests and the start): the cloud stand-in's local CA stands in for
# the real isrg_root_x1.pem.
mkdir -p "$t/test-assets/assets" && cp stubs/cloud-ca.pem "$t/test-assets/assets/isrg_root_x1.pem"
cp "$t/resources.ap_" "$t/test-resources.ap_"
(cd "$t/test-assets" && aapt remove ../test-resources.ap_ assets/isrg_root_x1.pem && aapt add ../test-resources.ap_ assets/isrg_root_x1.pem) >/dev/null
