#!/usr/bin/env python3
"""Makes the R classes from aapt's R.java of the app (argv[1], the -J folder).

aapt merges the libraries' resources into the app's package, so one R holds every id. Its comments go,
its inner classes become extendable, and each library package (argv[2], joined by ':') gets a small R
whose inner classes extend the app's: the libraries' code finds its fields there, with the same ids.
"""
import os, re, sys

out, packages = sys.argv[1], sys.argv[2].split(":")
app_r = os.path.join(out, "com/zenberel/delivery/client/R.java")
text = open(app_r, encoding="utf-8").read()
text = re.sub(r"/\*.*?\*/", "", text, flags=re.S)
text = re.sub(r"\n\s*\n", "\n", text)
text = text.replace("public static final class", "public static class")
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
