#!/usr/bin/env python3
"""Makes the R classes from aapt's R.java of the app (argv[1], the -J folder).

aapt merges the libraries' resources into the app's package, so one R holds every id. Its comments go,
its inner classes become extendable, and each library package (argv[2], joined by ':') gets a small R
whose inner classes extend the app's: the libraries' code finds its fields there, with the same ids.
The android: attributes newer than aapt's API 29 (lStar and the like) were dropped from the libraries'
styleables; they are put back here with their framework ids from the libraries' R.txt (argv[3], the
folder of the unpacked AARs), so that the libraries' fields exist and index the right attribute.
"""
import glob, os, re, sys

out, packages, aars = sys.argv[1], sys.argv[2].split(":"), sys.argv[3]
app_r = os.path.join(out, "com/zenberel/delivery/client/R.java")
text = open(app_r, encoding="utf-8").read()
text = re.sub(r"/\*.*?\*/", "", text, flags=re.S)
text = re.sub(r"\n\s*\n", "\n", text)
text = text.replace("public static final class", "public static class")

# framework attributes that the libraries' styleables name: styleable -> {field: attr id}
wanted = {}
for r_txt in glob.glob(os.path.join(aars, "*", "R.txt")):
    arrays, fields = {}, []
    for line in open(r_txt, encoding="utf-8"):
        m = re.match(r"int\[\] styleable (\w+) \{(.*)\}", line)
        if m:
            arrays[m.group(1)] = [int(v, 16) for v in m.group(2).replace(",", " ").split()]
        m = re.match(r"int styleable (\w+)_android_(\w+) (\d+)", line)
        if m:
            fields.append(m.groups())
    for styleable, attr, index in fields:
        if styleable in arrays:
            wanted.setdefault(styleable, {})[f"{styleable}_android_{attr}"] = arrays[styleable][int(index)]


def restore(m):
    name, values, body = m.group(1), m.group(2), m.group(3)
    have = dict(re.findall(r"public static final int (\w+) = (\d+);", body))
    ids = [int(v, 16) for v in values.replace(",", " ").split()]
    missing = {f: i for f, i in wanted.get(name, {}).items() if f not in have}
    if not missing:
        return m.group(0)
    entries = [(ids[int(i)], f) for f, i in have.items()] + [(i, f) for f, i in missing.items()]
    entries.sort()
    array = ", ".join(f"0x{i:08x}" for i, _ in entries)
    lines = "".join(f"        public static final int {f} = {n};\n" for n, (_, f) in enumerate(entries))
    return f"        public static final int[] {name} = {{\n            {array}\n        }};\n{lines}"


text = re.sub(r"        public static final int\[\] (\w+) = \{([^}]*)\};\n((?:        public static final int (?!\[)\w+ = \d+;\n)*)",
              restore, text)
with open(app_r, "w", encoding="utf-8") as f:
    f.write(text)
kinds = re.findall(r"public static class (\w+) \{", text)
for package in packages:
    if package == "com.zenberel.delivery.client":
        continue
    folder = os.path.join(out, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
        f.write(f"package {package};\n\npublic final class R {{\n")
        for kind in kinds:
            f.write(f"    public static final class {kind} extends com.zenberel.delivery.client.R.{kind} {{}}\n")
        f.write("}\n")
