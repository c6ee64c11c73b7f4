#!/usr/bin/env python3
"""Gives the app's R.java the navigation class that aapt (older than res/navigation) does not make:
build/prepare.sh compiles the graphs of src/main/res/navigation as xml resources, and each graph's
R.navigation id is its R.xml id, which is what NavInflater.inflate reads."""
import pathlib, re, sys

nav_dir, r_java = pathlib.Path(sys.argv[1]), pathlib.Path(sys.argv[2])
names = sorted(p.stem for p in nav_dir.glob("*.xml")) if nav_dir.is_dir() else []
if names:
    text = r_java.read_text()
    xml = re.search(r"public static final class xml \{(.*?)\n    \}", text, re.S).group(1)
    ids = {n: re.search(r"public static final int %s=(0x[0-9a-fA-F]+);" % n, xml).group(1) for n in names}
    body = "".join("        public static final int %s=%s;\n" % (n, ids[n]) for n in names)
    cls = "    public static final class navigation {\n%s    }\n" % body
    i = text.rstrip().rfind("}")
    r_java.write_text(text[:i] + cls + text[i:])
