#!/usr/bin/env bash
# Copies src/main/java less the files listed in build-excluded.txt into the folder that the build compiles.
# Usage: sources.sh BASEDIR OUTDIR   (run by exec-maven-plugin in generate-sources)
set -euo pipefail
base=$1 out=$2
# no class of an earlier build may stand in for a file that is listed now (AAR classes are unpacked again later)
rm -rf "$out" "${out%/*}/classes"
mkdir -p "$out"
cd "$base/src/main/java"
find . -type f -printf '%P\n' | sort |
  comm -23 - <(sed -e '/^#/d' -e '/^$/d' "$base/build-excluded.txt" | sort) |
  tar -cf - -T - | tar -xf - -C "$out"
