// Open Measurement video SDK script placeholder
