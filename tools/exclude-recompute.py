#!/usr/bin/env python3
"""Recomputes the pom's exclude list (between EXCLUDES-BEGIN and EXCLUDES-END) from scratch: starts
from every source file, then leaves out the files that do not compile, round by round, until the
rest compiles. The lines outside the markers (files out for good) stay."""
import os, re, subprocess, sys
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
pomf = os.path.join(base, 'pom.xml')
p = open(pomf).read()
p = re.sub(r'(<!-- EXCLUDES-BEGIN[^\n]*\n)(.*?)(\s*<!-- EXCLUDES-END -->)', lambda m: m.group(1).rstrip('\n') + m.group(3), p, flags=re.S)
open(pomf, 'w').write(p)
subprocess.run([sys.executable, os.path.join(base, 'tools/exclude-iterate.py')])
