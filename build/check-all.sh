#!/usr/bin/env bash
# Developer tool: compiles with every file of src/main/java included (only those listed in
# build/never-in.txt stay out) and prints the Kotlin error count per file under the given path
# prefixes (relative to src/main/java; all files when none is given), so that the files of the big
# cycle can be mended before the whole cycle leaves build/left-out.txt.
#   bash build/check-all.sh app/ui com/dalvinor/nornevio/ui/main
set -uo pipefail
cd "$(dirname "$0")/.."
list=$(mktemp); log=$(mktemp)
{ echo "#"; [ -f build/never-in.txt ] && grep -v '^#' build/never-in.txt; } > "$list"
mvn -B -o compile -Dleft.out="$list" > "$log" 2>&1
grep -oE "^\[ERROR\] (file://)?/[^ :]*/target/included-src/[^ :]+\.(kt|java)" "$log" \
    | sed -E 's#.*/target/included-src/##' > "$log.files"
if [ $# -gt 0 ]; then
    pattern=$(printf '^%s|' "$@")
    grep -E "${pattern%|}" "$log.files" > "$log.selected" || true
else
    cp "$log.files" "$log.selected"
fi
sort "$log.selected" | uniq -c | sort -rn
echo "errors in the selection: $(wc -l < "$log.selected"); in all: $(wc -l < "$log.files"); full log: $log"
grep -q "BUILD SUCCESS" "$log" && echo "BUILD SUCCESS with every file included"
