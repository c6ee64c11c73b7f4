#!/usr/bin/env python3
"""Puts back into the generated R.java files the framework attributes newer than the framework
resources that aapt compiles against (API 29), which build/prepare.sh takes out of the AARs'
declare-styleables: the styleable arrays get the attribute's id, in sorted place, and the index
constants move with it, so the AAR classes read it as on a device (Robolectric's framework has it)."""
import re, sys, pathlib

NEWER = {"ColorStateListItem": [("android_lStar", 0x0101063F)]}

for path in pathlib.Path(sys.argv[1]).rglob("R.java"):
    text = path.read_text()
    changed = False
    for styleable, attrs in NEWER.items():
        m = re.search(r"(public static final int\[\] %s = \{)([^}]*)(\};)" % styleable, text)
        if not m or attrs[0][0] in text[m.end():m.end() + 2000].split("int[]")[0]:
            continue
        ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
        old = list(ids)
        for _, attr_id in attrs:
            ids.append(attr_id)
        ids.sort()
        new_index = {i: ids.index(v) for i, v in enumerate(old)}
        text = text[:m.start()] + m.group(1) + " " + ", ".join("0x%08x" % v for v in ids) + " " + m.group(3) + text[m.end():]
        def move(c):
            return "%s%s=%d;" % (c.group(1), c.group(2), new_index[int(c.group(3))])
        text = re.sub(r"(public static (?:final )?int %s_)(\w+)\s*=\s*(\d+);" % styleable, move, text)
        anchor = re.search(r"public static (?:final )?int %s_\w+\s*=\s*\d+;" % styleable, text)
        extra = "".join("public static final int %s_%s=%d;\n        " % (styleable, n, ids.index(v)) for n, v in attrs)
        text = text[:anchor.start()] + extra + text[anchor.start():]
        changed = True
    if changed:
        path.write_text(text)
