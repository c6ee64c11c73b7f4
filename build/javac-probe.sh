#!/usr/bin/env bash
# Developer tool: includes every file (only build/never-in.txt stays out), drops the Kotlin files that
# have errors until Kotlin passes, then prints the javac errors per Java file (under the given path
# prefixes, relative to src/main/java), so that the cycle's Java files can be mended before the
# whole cycle compiles. Takes several rounds of the Kotlin compile.
#   bash build/javac-probe.sh app/ui
set -uo pipefail
cd "$(dirname "$0")/.."
list=$(mktemp); log=$(mktemp)
{ echo "#"; grep -v '^#' build/never-in.txt; } > "$list"
for round in $(seq 1 30); do
    mvn -B -o compile -Dleft.out="$list" > "$log" 2>&1
    bad=$(grep -oE "^\[ERROR\] (file://)?/[^ :]*/target/included-src/[^ :]+\.kt" "$log" \
        | sed -E 's#.*/target/included-src/##' | sort -u)
    [ -z "$bad" ] && break
    echo "$bad" >> "$list"; echo "round $round: $(echo "$bad" | wc -l) Kotlin files dropped"
done
grep -oE "^\[ERROR\] (file://)?/[^ :]*/target/included-src/[^ :]+\.java" "$log" \
    | sed -E 's#.*/target/included-src/##' | sort | uniq -c | sort -rn > "$log.java"
if [ $# -gt 0 ]; then pattern=$(printf ' %s|' "$@"); grep -E "${pattern%|}" "$log.java" || true
else cat "$log.java"; fi
echo "Kotlin files dropped: $(grep -c '\.kt$' "$list"); Java files with errors: $(wc -l < "$log.java"); full log: $log"
