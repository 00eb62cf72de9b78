#!/usr/bin/env python3
"""Compiles, adds every first-commit file that has an error to build-excluded.txt, and compiles again until
the build is green. Usage: python3 scripts/exclude-failing.py [extra mvn args]   (from the project root)"""
import re, subprocess, sys

ERROR = re.compile(r'^\[ERROR\] (?:file://)?\S*?/target/included-src/(\S+?\.(?:kt|java))[:\[]')

def listed():
    with open('build-excluded.txt') as f:
        return {l.strip() for l in f if l.strip() and not l.startswith('#')}

while True:
    run = subprocess.run(['mvn', '-B', '-o', '-Dkotlin.compiler.daemon=false', *sys.argv[1:], 'compile'],
                         capture_output=True, text=True)
    failing = {m.group(1) for l in run.stdout.splitlines() if (m := ERROR.match(l))}
    if run.returncode == 0:
        print('green:', len(listed()), 'files listed')
        break
    if not failing:
        sys.exit(run.stdout[-5000:])
    excluded = listed() | failing
    with open('build-excluded.txt', 'w') as f:
        f.writelines(p + '\n' for p in sorted(excluded))
    print(len(failing), 'files with errors;', len(excluded), 'listed', flush=True)
